package com.pelmedor.categoryinterface.interfaces;

/** A category's story list as a view of its own (the category component's; no caller in this tree uses a member). */
public interface ICategoryStoryView {
}

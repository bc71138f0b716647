package com.jh.jhwebview.dto;

/** A page has submitted a task's labels: the screens that show the task refresh. */
public class LabelCommitEvent {
}

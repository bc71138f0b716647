package com.jh.jhpicture.imagealbum;

import java.util.concurrent.Callable;

/** The caller's way of picking videos, which the albums dialog runs when the user asks for a video. */
public abstract class PickVideoCallable implements Callable<Object> {
}

/*
 * Empty marker class: its type alone is the signal.
 */
package com.jh.event;

public class ProgressDialogDismissEvent {
}

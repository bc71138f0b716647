/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.jh.intelligentcommunicate.eventbus;

public class IsShowDialogEventBus {
}

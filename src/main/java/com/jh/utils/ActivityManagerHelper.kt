/*
 * Tracks open activities in one shared, lazily created stack of weak references, so the helpers
 * can find, finish or clear them without keeping them alive. Callers push each activity with
 * addActivity. Lookups and finish calls walk the stack and drop entries whose activity has been
 * collected. The top of the stack is treated as the current activity.
 */
package com.jh.utils

import android.app.Activity
import java.lang.ref.WeakReference
import java.util.Stack
import kotlin.system.exitProcess

/**
 * 管理开启的activity
 */

val mActivityStack: Stack<WeakReference<Activity>> by lazy { Stack<WeakReference<Activity>>() }
/**
 * 添加Activity到堆栈
 */
fun addActivity(activity: Activity) {
    mActivityStack.add(WeakReference(activity))
}

/** 检查内存泄露  */
fun checkWeakReference() {
    // Walking from the end means removeAt never shifts an index that is still to be visited.
    for (i in mActivityStack.indices.reversed()) { // 从后向前遍历
        val activity = mActivityStack[i].get()
        if (activity == null) {
            mActivityStack.removeAt(i)
        }
    }
}

/**
 * 获取当前Activity
 */
val currentActivity: Activity?
    get() {
        checkWeakReference()
        if (!mActivityStack.isEmpty()) {
            // Can still be null if the top activity is collected right after the cleanup pass.
            return mActivityStack.lastElement().get()
        }
        return null
    }

/**
 * 结束当前Activity
 */
fun finishCurrentActivity() {
    val activity = currentActivity
    activity?.let {
            finishActivity(activity)
    }
}
/**
 * 结束指定的Activity
 * @param activity      是对象
 */
fun finishActivity(activity: Activity) {
    // The iterator's remove drops both the match and any cleared references in one pass without
    // index shifting.
    val iterator = mActivityStack.iterator()
    while (iterator.hasNext()) {
        val temp = iterator.next().get()
        if (temp == null) {
            iterator.remove()
        }
        else if(temp == activity){
            iterator.remove()
        }

    }
    // finish runs even when the activity was never in the stack.
    activity.finish()
}
/**
 * 结束指定类名同跟的activity
 * @param cls 是类名
 */
fun finishActivity(vararg cls: Class<Any>) {
    if (mActivityStack != null) {
        val it: MutableIterator<WeakReference<Activity>> = mActivityStack!!.iterator()
        while (it.hasNext()) {
            val activity = it.next().get()
            if(activity == null){
                it.remove()
            }else {
                // Compares exact runtime classes, so subclasses of a listed class are left
                // running.
                if (cls.any { c -> c == activity.javaClass }) {
                    it.remove()
                    activity.finish()
                }
            }
        }
    }
}
/**
 * 结束所有Activity
 */
fun finishAllActivity() {
    for (reference in mActivityStack) {
        val activity = reference.get()
        activity?.finish()
    }
    // Cleared only after the loop, because clearing during iteration would throw
    // ConcurrentModificationException.
    mActivityStack.clear()
}

/**
 * 退出应用程序
 */
fun exitApp(){
    try {
        finishAllActivity()
        // Never returns normally. The catch only sees exceptions from finishing activities or from
        // the exit call itself.
        exitProcess(0)
    }catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 获取Activity堆栈
 */
val activityStack: Stack<WeakReference<Activity>>
    get() = mActivityStack

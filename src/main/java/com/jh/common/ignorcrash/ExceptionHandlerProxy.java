/*
 * Wraps exception handlers in dynamic proxies that log each reported throwable's stack trace and
 * swallow it when the trace text matches certain markers. The singleton comes from a holder class.
 * Each proxy keeps its own handler in a captured local, while the fields only record the most
 * recently wrapped one. Any call that is not swallowed is forwarded to the wrapped handler through
 * reflection.
 */
package com.jh.common.ignorcrash;

import android.util.Log;

import com.jh.common.ignorcrash.handler.IExceptionHandler;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ExceptionHandlerProxy {

    /**
     * Set by proxyUncaughtExceptionHandler but not read by the proxies below.
     */
    Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

    IExceptionHandler iExceptionHandler;

    /**
     * The holder class is loaded on the first getInstance call, and class loading makes that
     * creation thread-safe without locks.
     */
    private static final class SingletonHolder {
        static final ExceptionHandlerProxy INSTANCE = new ExceptionHandlerProxy();
    }

    private ExceptionHandlerProxy() {
    }

    public static ExceptionHandlerProxy getInstance () {
        return ExceptionHandlerProxy.SingletonHolder.INSTANCE;
    }

    public Thread.UncaughtExceptionHandler proxyUncaughtExceptionHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler){
        // Only the last wrapped handler is kept in the field; each proxy forwards to the handler it was built with.
        this.uncaughtExceptionHandler = uncaughtExceptionHandler;
        final Thread.UncaughtExceptionHandler wrappedHandler = uncaughtExceptionHandler;
        return (Thread.UncaughtExceptionHandler) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Thread.UncaughtExceptionHandler.class}, new InvocationHandler() {
            @Override
            public Object invoke(Object o, Method method, Object[] args) throws Throwable {
                // Only uncaughtException(Thread, Throwable) calls that carry a throwable are
                // inspected. Object methods such as toString fall straight through to the forward
                // call below.
                if (method.getName().equals("uncaughtException") && args.length >= 2 && args[1] != null && args[1] instanceof Throwable){
                    String msg = "Exception message:\n" +
                            "Back traces starts.\n" +
                            android.util.Log.getStackTraceString((Throwable)args[1])+ "Back traces ends.";
                    // Inside the anonymous InvocationHandler, getClass() is that inner class, so
                    // the log tag is its name rather than the outer class name.
                    Log.e(getClass().getName(), msg);
                    // The match runs on the whole formatted trace, frame method names included.
                    // Returning null here means the wrapped handler never sees the exception.
                    if(msg.contains("onCreateView") || msg.contains("RemoteServiceException")){
                        return null;
                    }
                }
                return method.invoke(wrappedHandler,args);
            }
        });
    }

    public IExceptionHandler proxyIExceptionHandler(IExceptionHandler iExceptionHandler){
        this.iExceptionHandler = iExceptionHandler;
        final IExceptionHandler wrappedHandler = iExceptionHandler;
        return (IExceptionHandler) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IExceptionHandler.class}, new InvocationHandler() {
            @Override
            public Object invoke(Object o, Method method, Object[] args) throws Throwable {
                // Same filter for IExceptionHandler.onCaughtException, with the throwable taken
                // from the second argument.
                if (method.getName().equals("onCaughtException") && args.length >= 2 && args[1] != null && args[1] instanceof Throwable){
                    String msg = "Exception message:\n" +
                            "Back traces starts.\n" +
                            android.util.Log.getStackTraceString((Throwable)args[1])+ "Back traces ends.";
                    Log.e(getClass().getName(), msg);
                    // Only the onCreateView marker applies here. The thread-handler proxy also
                    // swallows RemoteServiceException.
                    if(msg.contains("onCreateView")){
                        return null;
                    }
                }
                return method.invoke(wrappedHandler,args);
            }
        });
    }

}

package com.elridor.social;

import backendstub.BackendServer;
import java.lang.reflect.Method;
import java.security.Permission;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Runs the app under Robolectric with the backend stand-in on loopback: the server starts once per JVM, outside the
 * sandbox, and the app's one setting (social.backend) points at it before App is created. System.exit, which the app
 * calls on "disagree" and on back, is turned into an AppExit so that the host JVM stays up.
 */
public class AppRunner extends RobolectricTestRunner {
    public static final BackendServer SERVER;
    public static final java.util.List<Throwable> CRASHES = new java.util.concurrent.CopyOnWriteArrayList<>();

    static {
        try {
            SERVER = BackendServer.start();
        } catch (java.io.IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("social.backend", SERVER.baseUrl());
        // the platform's handler of uncaught errors, which on a phone ends the app and reports the crash
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> CRASHES.add(error));
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) {
                for (StackTraceElement e : Thread.currentThread().getStackTrace())
                    if (e.getClassName().startsWith("com.elridor.social.ui")) throw new AppExit(status);
            }
        });
    }

    /** An Error, so that no catch (Exception) in the app keeps the exit from happening. */
    public static class AppExit extends Error {
        public AppExit(int status) { super("System.exit(" + status + ")"); }
    }

    public AppRunner(Class<?> testClass) throws InitializationError { super(testClass); }

    /** Retrofit hands its callbacks to the main looper on Android only ("Dalvik"): so it does here. */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrapped) throws Throwable {
        super.beforeTest(sandbox, method, bootstrapped);
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, sandbox.getRobolectricClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backendstub").doNotAcquireClass(AppExit.class.getName())
                .doNotAcquireClass(AppRunner.class.getName()).build();
    }
}

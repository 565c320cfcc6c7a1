package com.meltatia.srilankacricketupdates;

import netshell.NetshellApiServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.io.IOException;
import java.lang.reflect.Method;

/**
 * Robolectric, the app's host here, with the stand-in API server (stubs/) started once on a free
 * loopback port and the app's two settings pointed at it before any app class loads. The server
 * and this runner are shared with the sandbox, so tests read the same server. As a phone does, it
 * creates the content providers the manifest declares when the app starts (Firebase's init
 * provider among them).
 */
public class NetshellTestRunner extends RobolectricTestRunner {
    public static NetshellApiServer server;

    public NetshellTestRunner(Class<?> testClass) throws InitializationError, IOException {
        super(testClass);
        // JUnit makes one runner per test class; this check starts the server only once per JVM
        // and keeps its first address.
        if (server == null) {
            // Port 0 lets the system pick a free port, so runs never clash over a fixed one.
            server = NetshellApiServer.start(0);
            System.setProperty("netshell.api.url", server.getApiUrl());
            System.setProperty("netshell.log.url", server.getLogUrl());
        }
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        // The call goes through reflection because the environment's class comes from the sandbox
        // loader. It runs before super.beforeTest creates the application, so the providers
        // install with it.
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Without these exclusions the sandbox loads its own copies, whose static server would be
        // null.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(NetshellTestRunner.class)
                .doNotAcquirePackage("netshell")
                .build();
    }
}

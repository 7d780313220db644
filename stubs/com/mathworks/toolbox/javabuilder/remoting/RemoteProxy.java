// Stand-in for the MATLAB runtime's remoting: exports a component behind its remote interface.
package com.mathworks.toolbox.javabuilder.remoting;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class RemoteProxy
{
    /**
     * @return the exported stub, whose calls go to the component's public method of the same
     * name and parameter types; a failure comes back as RemoteException.
     */
    public static <T extends Remote> T newProxyFor(Object component, Class<T> remoteInterface)
        throws RemoteException
    {
        Object proxy = Proxy.newProxyInstance(remoteInterface.getClassLoader(),
                                              new Class<?>[] {remoteInterface}, (p, method, args) -> {
            try {
                return component.getClass().getMethod(method.getName(), method.getParameterTypes())
                    .invoke(component, args);
            } catch (ReflectiveOperationException e) {
                throw new RemoteException(method.getName(),
                    e instanceof InvocationTargetException ? e.getCause() : e);
            }
        });
        return remoteInterface.cast(UnicastRemoteObject.exportObject((Remote) proxy, 0));
    }
}

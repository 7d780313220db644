/*
 * Runs the component's mfft and mrecps locally, then through an RMI stub bound in a registry this
 * JVM starts, printing both results for comparison before disposing the component over RMI.
 */
import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;
import signalprocessor.SignalProcessor;
import signalprocessor.SignalProcessorRemote;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.Arrays;

/**
 * Calls the component directly, then through SignalProcessorRemote over RMI on loopback.
 */
public class SignalProcessorExample
{
    public static void main(String[] args) throws Exception
    {
        // Set before exporting so the stub carries localhost and calls stay on loopback.
        System.setProperty("java.rmi.server.hostname", "localhost");
        double[] x = {1, 2, 3, 1};
        SignalProcessor processor = new SignalProcessor();
        System.out.println("mfft: " + Arrays.deepToString(processor.mfft(1, x, 4)));
        System.out.println("mrecps: " + Arrays.deepToString(processor.mrecps(1, x)));

        LocateRegistry.createRegistry(Registry.REGISTRY_PORT)
            .rebind("signalprocessor", RemoteProxy.newProxyFor(processor, SignalProcessorRemote.class));
        SignalProcessorRemote remote = (SignalProcessorRemote) LocateRegistry
            .getRegistry("localhost", Registry.REGISTRY_PORT).lookup("signalprocessor");
        System.out.println("remote mfft: " + Arrays.deepToString(remote.mfft(1, x, 4)));
        System.out.println("remote mrecps: " + Arrays.deepToString(remote.mrecps(1, x)));
        remote.dispose();
        System.out.println("remote dispose: done");
        // The registry and exported object keep RMI threads alive, so main returning would not end
        // the JVM.
        System.exit(0);
    }
}

/*
 * Exercises the compiled component end to end: mfft and mrecps against hand-worked values, main's
 * printed output, finding the CTF in the package, a given directory or options without a source,
 * invalidation by disposeAllInstances, and equal results over an RMI proxy.
 */
package signalprocessor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SignalProcessorTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static final double[] X = {1, 2, 3, 1};

    private static void assertSpectrum(Object[] lhs)
    {
        // The FFT of [1 2 3 1] is 7, -2-i, 1, -2+i, so the magnitudes are 7, √5, 1, √5; output 0
        // is a one-row matrix, hence row 0.
        assertArrayEquals(new double[] {7, Math.sqrt(5), 1, Math.sqrt(5)}, ((double[][]) lhs[0])[0], 1e-9);
    }

    @Test
    public void mfftGivesTheAmplitudeSpectrumAndNeedsN() throws MWException
    {
        SignalProcessor processor = new SignalProcessor();
        assertSpectrum(processor.mfft(1, X, 4));
        assertThrows(MWException.class, () -> processor.mfft(1, X));
    }

    @Test
    public void mrecpsGivesTheRealCepstrum() throws MWException
    {
        double[][] c = (double[][]) new SignalProcessor().mrecps(1, new double[] {4, 1})[0];
        // For [4 1] the FFT is [5 3], the log magnitudes are ln 5 and ln 3, and the length-2
        // inverse FFT gives their half-sum ln 15 / 2 and half-difference ln(5/3) / 2.
        assertArrayEquals(new double[] {Math.log(15) / 2, Math.log(5.0 / 3) / 2}, c[0], 1e-9);
    }

    @Test
    public void mainPrintsTheSpectrum()
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            SignalProcessor.main(new String[] {"[1 2 3 1]", "4"});
        } finally {
            // Restored in finally so a failing main cannot leave later tests printing into the
            // buffer.
            System.setOut(out);
        }
        // 2.2361 is √5 to four decimals.
        assertTrue(printed.toString().contains("7.0000   2.2361   1.0000   2.2361"));
    }

    @Test
    public void pathConstructorReadsTheCtfInThatDirectory() throws Exception
    {
        // Only the copied CTF is in this folder, so success proves the constructor read it from
        // there.
        Files.copy(new File("target/classes/signalprocessor/signalprocessor.ctf").toPath(),
                   folder.getRoot().toPath().resolve("signalprocessor.ctf"));
        assertSpectrum(new SignalProcessor(folder.getRoot().getPath()).mfft(1, X, 4));
        assertThrows(MWException.class, () -> new SignalProcessor(folder.newFolder().getPath()));
    }

    @Test
    public void optionsWithoutCtfSourceFallBackToThePackagedCtf() throws MWException
    {
        MWComponentOptions options = new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE, null);
        assertSpectrum(new SignalProcessor(options).mfft(1, X, 4));
    }

    @Test
    public void disposeAllInstancesDisposesEveryInstance() throws MWException
    {
        SignalProcessor first = new SignalProcessor();
        SignalProcessor second = new SignalProcessor();
        SignalProcessor.disposeAllInstances();
        assertThrows(MWException.class, () -> first.mfft(1, X, 4));
        assertThrows(MWException.class, () -> second.mfft(1, X, 4));
        // Instances made after disposeAllInstances still work, so it only ends the ones alive at
        // the time.
        assertSpectrum(new SignalProcessor().mfft(1, X, 4));
    }

    @Test
    public void mfftOverRmiMatchesTheDirectCall() throws Exception
    {
        System.setProperty("java.rmi.server.hostname", "localhost");
        SignalProcessor processor = new SignalProcessor();
        SignalProcessorRemote remote = RemoteProxy.newProxyFor(processor, SignalProcessorRemote.class);
        assertArrayEquals(processor.mfft(1, X, 4), remote.mfft(1, X, 4));
    }
}

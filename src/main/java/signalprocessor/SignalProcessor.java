package signalprocessor;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("rawtypes")
public class SignalProcessor extends MWComponentInstance<SignalProcessor>
{
    /**
     * Every live instance is tracked here so disposeAllInstances can release them; all access is
     * guarded by the SignalProcessor class lock.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * All public constructors funnel through here, so every instance gets registered once its MCR
     * is created.
     */
    private SignalProcessor(MWMCR mcr) throws MWException
    {
        super(mcr);
        // add this to sInstances
        synchronized(SignalProcessor.class) {
            sInstances.add(this);
        }
    }

    /**
     * Constructor that locates the CTF through the default component options.
     */
    public SignalProcessor() throws MWException
    {
        this(SignalprocessorMCRFactory.newInstance());
    }

    /**
     * @return arguments for the constructor to locate the specified CTF.
     */
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        return new MWComponentOptions(
            new MWCtfExtractLocation(path),
            new MWCtfDirectorySource(path)
        );
    }

    /**
     * Constructor for cases where the ctf is not in the default location.
     */
    public SignalProcessor(String pathToComponent) throws MWException
    {
        // The same path serves as both the CTF extract location and the CTF directory source.
        this(SignalprocessorMCRFactory.newInstance(getPathToComponentOptions(pathToComponent)));
    }

    public SignalProcessor(MWComponentOptions componentOptions) throws MWException
    {
        this(SignalprocessorMCRFactory.newInstance(componentOptions));
    }

    // Remove this from sInstances when disposing
    @Override
    public void dispose()
    {
        // Deregistration runs in finally so an instance leaves sInstances even when the superclass
        // dispose throws.
        try {
            super.dispose();
        } finally {
            synchronized(SignalProcessor.class) {
                sInstances.remove(this);
            }
        }
    }

    /**
     * Runs mfft through a new MCR with the command-line arguments.
     */
    public static void main(String[] args)
    {
        try {
                MWMCR mcr = SignalprocessorMCRFactory.newInstance();
                // The MCR created here is never registered in sInstances, so only this method
                // disposes it; on an exception it is left undisposed and the trace is printed.
                mcr.runMain( sMfftSignature, args );
                mcr.dispose();

        } catch (Throwable t) {
                t.printStackTrace();
        }

    }

    /**
     * Disposes of all outstanding proxy Objects, invoking the dispose
     * methods on each.
     */
    public static void disposeAllInstances()
    {
        // Disposing while holding the class lock is safe because dispose takes the same lock
        // again, and Java locks are reentrant. The loop runs over a copy of the set, since dispose
        // removes each instance from it.
        synchronized(SignalProcessor.class) {
            for (Disposable instance : sInstances.toArray(new Disposable[0]))
                instance.dispose();
            sInstances.clear();
        }
    }

    /**
     * Callers may pass at most two inputs and request at most one output; there is no varargin or
     * varargout.
     */
    private static final MWFunctionSignature sMfftSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "mfft",
                                /* max inputs = */ 2,
                                /* has varargin = */ false);

    public void mfft(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sMfftSignature);
    }
    public void mfft(Object[] lhs, Object[] rhs) throws MWException
    {
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sMfftSignature);
    }
    public Object[] mfft(int nargout, Object... rhs) throws MWException
    {
        // The output array has exactly nargout slots, all null until invoke fills them; nargout
        // must not be negative.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sMfftSignature),
                    sMfftSignature);
        return lhs;
    }

    /**
     * Takes at most one input and returns at most one output.
     */
    private static final MWFunctionSignature sMrecpsSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "mrecps",
                                /* max inputs = */ 1,
                                /* has varargin = */ false);

    public void mrecps(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sMrecpsSignature);
    }
    public void mrecps(Object[] lhs, Object[] rhs) throws MWException
    {
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sMrecpsSignature);
    }
    public Object[] mrecps(int nargout, Object... rhs) throws MWException
    {
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sMrecpsSignature),
                    sMrecpsSignature);
        return lhs;
    }
}

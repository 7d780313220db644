package signalprocessor;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

public class SignalprocessorMCRFactory
{
    // Prevent instantiation of this class.
    private SignalprocessorMCRFactory()
    {
    }


    /**
     * Component id and name are passed to MWMCR.newInstance and must match the packaged CTF.
     */
    private static final String sComponentId = "signalproces_fab1e957-2df5-430c-a493-b6c2ec03a45e";

    private static final String sComponentName = "signalprocessor";

    /**
     * By default the CTF is read as a resource through this class's loader and extracted to the
     * cache.
     */
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE,
            new MWCtfClassLoaderSource(SignalprocessorMCRFactory.class)
        );

    /**
     * Creates a new instance of the @link{MWMCR} class
     * with the given component options. When the options
     * have no CTF source, a copy of them is made that uses
     * the default CTF source.
     *
     * @param componentOptions the options for the component
     * @return an instance of the MCR
     * @throws MWException An error has occurred during the
     *                     function call.
     * @see MWMCR#newInstance
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException
    {
        // Options without a CTF source are copied before the default source is filled in, so the
        // caller's object is never modified.
        if (null == componentOptions.getCtfSource()) {
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(
            componentOptions, SignalprocessorMCRFactory.class, sComponentName,
            sComponentId,
            new int[]{9,9,0}
        );
    }

    /**
     * Creates a new instance of the @link{MWMCR} class
     * with the default component options.
     * <p>
     * This method is identical to
     * <pre>
     * newInstance(sDefaultComponentOptions)
     * </pre>
     * @return An instance of the MCR
     * @throws MWException An error has occurred during the
     *                     function call.
     * @see MWMCR#newInstance
     */
    public static MWMCR newInstance() throws MWException
    {
        return newInstance(sDefaultComponentOptions);
    }
}

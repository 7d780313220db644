// Stand-in for the MATLAB runtime: the common type of the CTF sources.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

public interface MWCtfSource
{
    /**
     * @return the named CTF, or null when this source has none.
     */
    InputStream open(String ctfName) throws IOException;
}

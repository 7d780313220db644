// Stand-in for the MATLAB runtime.
package com.mathworks.toolbox.javabuilder;

public interface Disposable
{
    void dispose();
}

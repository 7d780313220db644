// Stand-in for the MATLAB runtime; Octave refuses calls beyond the inputs and outputs.
package com.mathworks.toolbox.javabuilder.internal;

public class MWFunctionSignature
{
    public final String name;

    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name, int maxInputs,
                               boolean hasVarargin)
    {
        this.name = name;
    }
}

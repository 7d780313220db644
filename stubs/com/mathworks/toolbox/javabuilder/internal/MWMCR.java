// Stand-in for the MATLAB runtime: extracts the CTF and runs its functions in GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

@SuppressWarnings({"rawtypes", "unchecked"})
public class MWMCR
{
    /** The folder of the extracted functions; null once disposed. */
    private volatile File fDirectory;

    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass,
                                    String componentName, String componentId, int[] version)
        throws MWException
    {
        MWMCR mcr = new MWMCR();
        mcr.fDirectory = options.getExtractLocation().getDirectory(componentId);
        try (InputStream in = options.getCtfSource().open(componentName + ".ctf")) {
            if (in == null)
                throw new FileNotFoundException(componentName + ".ctf");
            mcr.fDirectory.mkdirs();
            ZipInputStream zip = new ZipInputStream(in);
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; )
                Files.copy(zip, new File(mcr.fDirectory, entry.getName()).toPath(),
                           StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new MWException(e.toString());
        }
        return mcr;
    }

    public static List getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /**
     * Sets each of the lhs outputs as a double[rows][cols].
     */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        // The MATLAB Runtime hands outputs back as MWArray objects; this stub instead parses
        // Octave's printed text into plain double[][] matrices, which callers must cast to
        // directly.
        int n = lhs.size();
        String[] lines = octave((n > 0 ? "[o{1:" + n + "}]=" : "") + call(signature, rhs)
            + ";for k=1:" + n + " fprintf('%d %d',size(o{k}));fprintf(' %.17g',o{k});disp('');end");
        for (int k = 0; k < n; k++) {
            String[] words = lines[lines.length - n + k].replace("Inf", "Infinity").split(" ");
            int rows = Integer.parseInt(words[0]);
            double[][] value = new double[rows][Integer.parseInt(words[1])];
            for (int i = 2; i < words.length; i++)
                value[(i - 2) % rows][(i - 2) / rows] = Double.parseDouble(words[i]);
            lhs.set(k, value);
        }
    }

    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        for (String line : octave(call(signature, Arrays.asList(args))))
            System.out.println(line);
    }

    public void dispose()
    {
        fDirectory = null;
    }

    private static String call(MWFunctionSignature signature, List args)
    {
        StringJoiner call = new StringJoiner(",", signature.name + "(", ")");
        for (Object arg : args)
            call.add(arg instanceof String ? "'" + ((String) arg).replace("'", "''") + "'"
                     : arg instanceof double[] ? Arrays.toString((double[]) arg) : String.valueOf(arg));
        return call.toString();
    }

    /**
     * @return the lines that octave-cli prints running the script in the extracted folder
     * @throws MWException carrying Octave's error line
     */
    private String[] octave(String script) throws MWException
    {
        File directory = fDirectory;
        if (directory == null)
            throw new MWException("The MCR has been disposed");
        try {
            Process process = new ProcessBuilder("octave-cli", "--quiet", "--norc", "--no-history",
                                                 "--eval", script)
                .directory(directory).redirectErrorStream(true).start();
            String out = new String(process.getInputStream().readAllBytes());
            String[] lines = out.split("\n");
            for (String line : lines)
                if (line.startsWith("error:"))
                    throw new MWException(line);
            if (process.waitFor() != 0)
                throw new MWException(out);
            return lines;
        } catch (IOException | InterruptedException e) {
            throw new MWException(e.toString());
        }
    }
}

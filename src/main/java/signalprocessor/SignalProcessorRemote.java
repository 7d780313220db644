/*
 * Remote, poolable interface for calling mfft and mrecps with an output count and variable inputs,
 * and for disposal; every method can throw RemoteException.
 */
package signalprocessor;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

public interface SignalProcessorRemote extends Poolable
{
	Object[] mfft( int nargout, Object... rhs ) throws RemoteException;

	Object[] mrecps( int nargout, Object... rhs ) throws RemoteException;

	void dispose() throws RemoteException;

}

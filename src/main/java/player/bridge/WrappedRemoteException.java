/*
 * Carries a RemoteException as the cause of an unchecked exception.
 */
package player.bridge;

import android.os.RemoteException;

public final class WrappedRemoteException extends RuntimeException
{
	public WrappedRemoteException(RemoteException e)
	{
		super(e);
	}
}

/*
 * Process-wide singleton around Context.bindService and unbindService. bind refuses a service
 * whose package is flagged as stopped. For any connection that is not a GuardedConnection, bind
 * records it in the bindings map before binding and drops it again if binding throws or returns
 * false. unbind uses the map to tell tracked connections apart and always drops the tracked entry.
 * Exceptions from unbindService are swallowed.
 */
package app.connection;

import app.binding.GuardedConnection;

import app.checks.Preconditions;

import compat.ForegroundServiceCompat;

import app.packages.PackageUtils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ConnectionTracker
{
	public static volatile ConnectionTracker instance;

	public static final Object lock = new Object();

	public final ConcurrentHashMap bindings = new ConcurrentHashMap();

	/**
	 * Double-checked locking. Because instance is volatile, a thread that reads it as non-null
	 * also sees a fully constructed tracker.
	 */
	public static ConnectionTracker getInstance()
	{
		if(instance==null)
		{
			synchronized(lock)
			{
				if(instance==null)
				{
					instance = new ConnectionTracker();
				}
			}
		}
		ConnectionTracker connection = instance;
		Preconditions.checkNotNull(connection);
		return connection;
	}

	public final void unbind(Context ctx, ServiceConnection sc)
	{
		boolean isGuarded = sc instanceof GuardedConnection;
		ConcurrentHashMap bindings = this.bindings;
		// bind stores each tracked connection as its own value, so this unbinds the stored
		// connection. The finally clause removes the entry both after the early return and after a
		// swallowed exception.
		if(!isGuarded && bindings.containsKey(sc))
		{
			try
			{
				try
				{
					ctx.unbindService((ServiceConnection)bindings.get(sc));
					return;
				}
				catch(IllegalArgumentException e)
				{
				}
				catch(IllegalStateException e)
				{
				}
				catch(NoSuchElementException e)
				{
				}
			}
			finally
			{
				bindings.remove(sc);
			}
		}
		else
		{
			// Untracked and guarded connections are unbound directly, and unbinding one that was
			// never bound fails silently.
			try
			{
				ctx.unbindService(sc);
			}
			catch(IllegalArgumentException e)
			{
			}
			catch(IllegalStateException e)
			{
			}
			catch(NoSuchElementException e)
			{
			}
		}
	}

	public final boolean bind(Context ctx, String tag, Intent intent, ServiceConnection sc, int flags, Executor exec)
	{
		ComponentName componentName = intent.getComponent();
		// Only explicit intents that name a component are checked for a stopped package; implicit
		// intents skip the check.
		if(componentName!=null)
		{
			String target = componentName.getPackageName();
			boolean value = "com.google.android.gms".equals(target);
			boolean stopped;
			try
			{
				// 0x200000 marks an application in the stopped state
				stopped = (PackageUtils.forContext(ctx).getApplicationInfo(target, 0).flags&ApplicationInfo.FLAG_STOPPED)!=0;
			}
			catch(PackageManager.NameNotFoundException e)
			{
				// An unknown package counts as not stopped, so binding goes ahead and bindService
				// decides.
				stopped = false;
			}
			if(stopped)
			{
				Log.w((String)"ConnectionTracker", (String)"Attempted to bind to a service in a STOPPED package.");
				return false;
			}
		}
		boolean isGuarded = sc instanceof GuardedConnection;
		boolean result;
		if(!isGuarded)
		{
			ConcurrentHashMap bindings = this.bindings;
			// If an equal but different connection is already mapped, the code only logs a warning
			// and still binds, and the earlier entry stays in the map.
			Object previous = bindings.putIfAbsent(sc,sc);
			if(previous!=null&&sc!=previous)
			{
				Log.w((String)"ConnectionTracker",(String)String.format((String)"Duplicate binding with the same ServiceConnection: %s, %s, %s.",(Object[])new Object[]{sc,tag,intent.getAction()}));
			}
			try
			{
				// The Executor overload is used only on Android Q or later with a non-null
				// executor; otherwise exec is ignored.
				if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q&&exec!=null)
				{
					result = ForegroundServiceCompat.bindService(flags,ctx,intent,sc,exec);
				}
				else
				{
					result = ctx.bindService(intent,sc,flags);
				}
			}
			catch(Throwable e)
			{
				// remove(sc, sc) deletes the entry only while it still maps to sc itself, so an
				// earlier equal entry is kept.
				bindings.remove(sc, sc);
				throw e;
			}
			if(!result)
			{
				bindings.remove(sc,sc);
				return false;
			}
		}
		else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q&&exec!=null)
		{
			result = ForegroundServiceCompat.bindService(flags,ctx,intent,sc,exec);
		}
		else
		{
			result = ctx.bindService(intent,sc,flags);
		}
		return result;
	}
}

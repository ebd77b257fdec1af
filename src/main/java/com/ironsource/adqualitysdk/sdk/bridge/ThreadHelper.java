package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class ThreadHelper {

	private static Handler backgroundHandler;
	private static char[] charTable;
	private static char tableSize;
	private static int phase = 0;
	private static int cursor;
	private static final Handler mainHandler;

	static {
		cursor = 1;
		initTables();
		mainHandler = new Handler(Looper.getMainLooper());
		int i = phase + 83;
		cursor = i % 128;
		if (i % 2 == 0) {
		}
	}

	public static Handler getMainHandler()
	{
		int i = phase + 81;
		int i1 = i % 128;
		cursor = i1;
		if (i % 2 == 0) {
		}
		Handler handler = mainHandler;
		i1 += 57;
		phase = i1 % 128;
		if (i1 % 2 != 0) {
		}
		return handler;
	}

	public static void runOnMainThread(BackgroundTask task) {
		boolean onMainThread = isMainThread();
		int i = 0;
		switch (onMainThread ? 0 : 1) {
		case 1: {
			postToMainThread(task);
			int i1 = cursor + 39;
			phase = i1 % 128;
			if (i1 % 2 != 0) {
				try {
					((ThreadHelper) null).superHashCode();
					return;
				} catch (Throwable throwable) {
					throw throwable;
				}
			}
			return;
		}
		default: {
			int i1 = phase + 53;
			cursor = i1 % 128;
			int i2 = i1 % 2 == 0 ? 1 : i;
			task.run();
			switch (i2) {
			case 0:
				return;
			default:
				try {
					int length = ((Object[]) null).length;
					return;
				} catch (Throwable throwable) {
					throw throwable;
				}
			}
		}
		}
	}

	public static void postToMainThread(final BackgroundTask task) {
		int i = cursor + 109;
		phase = i % 128;
		if (i % 2 != 0) {
		}
		try {
			getMainHandler().post(task);
		} catch (Error localError) {
			float complexToFloat = TypedValue.complexToFloat(0);
			String tag = decodeString("", (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 102), 12 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
			byte key = (byte) (116 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
			long threadTime = SystemClock.currentThreadTimeMillis();
			Logger.log(tag, decodeString("", key, 30 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern(), false);
			return;
		}
		int i1 = phase + 17;
		cursor = i1 % 128;
		switch (i1 % 2 == 0 ? 0 : 1) {
		case 0:
			try {
				int i2 = 69 / 0;
				return;
			} catch (Throwable throwable) {
				throw throwable;
			}
		default:
			return;
		}
	}

	public static void postToMainThreadDelayed(final BackgroundTask task, final long delayMillis) {
		int i = phase + 85;
		cursor = i % 128;
		int branch = i % 2 == 0 ? 38 : 46;
		try {
			switch (branch) {
			case 38:
				getMainHandler().postDelayed(task, delayMillis);
				int k = 85 / 0;
				break;
			default:
				getMainHandler().postDelayed(task, delayMillis);
				break;
			}
		} catch (Error localError) {
			byte key = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 103);
			float length = PointF.length(0.0F, 0.0F);
			Logger.log(decodeString("", key, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 12).intern(), decodeString("", (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 51), 37 - View.getDefaultSize(0, 0)).intern(), false);
			return;
		}
		int i2 = phase + 79;
		cursor = i2 % 128;
		if (i2 % 2 == 0) {
		}
	}

	public static void runOnBackground(BackgroundTask backgroundTask) {
		int i = phase + 27;
		cursor = i % 128;
		if (i % 2 == 0) {
		}
		switch (isMainThread() ? 84 : 64) {
		case 84:
			try {
				getBackgroundHandler().post(backgroundTask);
				return;
			} catch (Error localError) {
				float minVolume = AudioTrack.getMinVolume();
				Logger.log(decodeString("", (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 102), 12 - KeyEvent.keyCodeFromString("")).intern(), decodeString("", (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 80), 35 - ExpandableListView.getPackedPositionChild(0L)).intern(), false);
				return;
			}
		default:
			backgroundTask.run();
			int i1 = cursor + 35;
			phase = i1 % 128;
			if (i1 % 2 != 0) {
			}
			return;
		}
	}

	public static void postOnBackground(final BackgroundTask task) {
		int i = phase + 117;
		cursor = i % 128;
		int branch = i % 2 == 0 ? 0 : 1;
		try {
			switch (branch) {
			case 1:
				getBackgroundHandler().post(task);
				break;
			default:
				getBackgroundHandler().post(task);
				((ThreadHelper) null).superHashCode();
				break;
			}
		} catch (Error localError) {
			Logger.log(decodeString("", (byte) ((android.os.Process.myPid() >> 22) + 102), KeyEvent.getDeadChar(0, 0) + 12).intern(), decodeString("", (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 80), 36 - Color.alpha(0)).intern(), false);
			return;
		}
		int i2 = cursor + 35;
		phase = i2 % 128;
		if (i2 % 2 != 0) {
		}
	}

	public static void postOnBackgroundDelayed(final BackgroundTask task, final long delayMillis) {
		int i = phase + 33;
		cursor = i % 128;
		if (i % 2 == 0) {
		}
		try {
			getBackgroundHandler().postDelayed(task, delayMillis);
		} catch (Error localError) {
			Logger.log(decodeString("", (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 102), (ViewConfiguration.getEdgeSlop() >> 16) + 12).intern(), decodeString("", (byte) (80 - (KeyEvent.getMaxKeyCode() >> 16)), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 36).intern(), false);
			return;
		}
		int i1 = phase + 39;
		cursor = i1 % 128;
		switch (i1 % 2 == 0 ? 0 : 1) {
		case 1:
			return;
		default:
			try {
				int i2 = 3 / 0;
				return;
			} catch (Throwable throwable) {
				throw throwable;
			}
		}
	}

	public static Handler getBackgroundHandler() {
		Handler handler;
		synchronized (ThreadHelper.class) {
			if (backgroundHandler == null) {
				try {
					HandlerThread handlerThread = new HandlerThread(decodeString("", (byte) (75 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), 10 - (android.os.Process.myPid() >> 22)).intern());
					// Starting the thread is retried up to three times
					int attempt = 0;
					while (attempt < 3) {
						try {
							handlerThread.start();
							return backgroundHandler = new Handler(handlerThread.getLooper());
						} catch (Error localError1) {
							Logger.log(decodeString("", (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 102), KeyEvent.keyCodeFromString("") + 12).intern(), decodeString("", (byte) (Color.rgb(0, 0, 0) + 16777226), 47 - TextUtils.indexOf("", '0', 0, 0)).intern(), true);
							attempt++;
						}
					}
					backgroundHandler = new Handler(handlerThread.getLooper());
				} catch (Error localError2) {
					Logger.log(decodeString("", (byte) (102 - (ViewConfiguration.getJumpTapTimeout() >> 16)), 12 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), decodeString("", (byte) (34 - TextUtils.getTrimmedLength("")), 35 - ExpandableListView.getPackedPositionGroup(0L)).intern(), true);
				}
			}
			handler = backgroundHandler;
		}
		return handler;
	}

	private static boolean isMainThread()
	{
		int i = phase + 75;
		cursor = i % 128;
		switch (i % 2 == 0 ? 1 : 0) {
		case 1: {
			Looper looper = Looper.myLooper();
			Looper mainLooper = Looper.getMainLooper();
			int result;
			try {
				int length = ((Object[]) null).length;
				result = looper == mainLooper ? 91 : 28;
			} catch (Throwable throwable) {
				throw throwable;
			}
			switch (result) {
			case 91:
				return true;
			default:
				break;
			}
			break;
		}
		default:
			switch (Looper.myLooper() == Looper.getMainLooper() ? 0 : 1) {
			case 1:
				break;
			default:
				return true;
			}
			break;
		}
		int i2 = phase + 89;
		cursor = i2 % 128;
		if (i2 % 2 == 0) {
		}
		return false;
	}

	// Decodes an obfuscated string by substituting character pairs through the char table
	private static String decodeString(String string, byte xorValue, int length) {
	  char[] masks = string != null ? string.toCharArray() : null;
	  synchronized (CharTables.lock) {
	    char[] table = charTable;
	    char size = tableSize;
	    char[] res = new char[length];
	    if (length % 2 != 0) res[--length]=(char)(masks[length]-xorValue);
	    if (length > 1) {
	      for (CharTables.pos = 0; CharTables.pos < length; CharTables.pos += 2) {
	        CharTables.charA = masks[CharTables.pos];
	        CharTables.charB = masks[CharTables.pos + 1];
	        if (CharTables.charA == CharTables.charB) {
	          res[CharTables.pos] = (char)(CharTables.charA-xorValue);
	          res[CharTables.pos + 1] = (char)(CharTables.charB-xorValue);
	        } else {
	          CharTables.rowA = CharTables.charA / size;
	          CharTables.colA = CharTables.charA % size;
	          CharTables.rowB = CharTables.charB / size;
	          CharTables.colB = CharTables.charB % size;
	          if (CharTables.colA == CharTables.colB) {
	            CharTables.rowA = (CharTables.rowA + size - 1) % size;
	            CharTables.rowB = (CharTables.rowB + size - 1) % size;
	            int ax = CharTables.rowA * size + CharTables.colA;
	            int bx = CharTables.rowB * size + CharTables.colB;
	            res[CharTables.pos] = table[ax];
	            res[CharTables.pos + 1] = table[bx];
	          } else if (CharTables.rowA == CharTables.rowB) {
	            CharTables.colA = (CharTables.colA + size - 1) % size;
	            CharTables.colB = (CharTables.colB + size - 1) % size;
	            int ax = CharTables.rowA * size + CharTables.colA;
	            int bx = CharTables.rowB * size + CharTables.colB;
	            res[CharTables.pos] = table[ax];
	            res[CharTables.pos + 1] = table[bx];
	          } else {
	            int ax = CharTables.rowA * size + CharTables.colB;
	            int bx = CharTables.rowB * size + CharTables.colA;
	            res[CharTables.pos] = table[ax];
	            res[CharTables.pos + 1] = table[bx];
	          }
	        }
	      }
	    }
	    return new String(res);
	  }
	}

	static void initTables() {
	  tableSize = '\u0006';
	  charTable = new char[]{};
	}

	private int superHashCode() {
		return super.hashCode();
	}
}

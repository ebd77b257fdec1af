package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class MessageSender {
	private static char[] table;
	private static char gridSize;
	static String TAG;
	private boolean stopped = false;
	Storage storage;

	static {
		initTable();
		TAG = decode(Drawable.resolveOpacity(0, 0) + 14, (byte) -TextUtils.indexOf("", '0', 0, 0),
				"").intern();
	}

	interface ResultProvider {
		HttpResponse get();
	}

	public MessageSender(Context context) {
		storage = new Storage(context.getApplicationContext());
	}

	public final Storage getStorage() {
		return this.storage;
	}

	public final void stop() {
		this.storage.release();
		this.stopped = true;
	}

	public final void send(String messageEndpoint, JSONObject message, ResponseCallback callback) {
		if (TextUtils.isEmpty(messageEndpoint)) {
			Logger.log(TAG, decode((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 77,
					(byte) (39 - Drawable.resolveOpacity(0, 0)),
					"").intern());
			return;
		}
		dispatch(callback, new MessageRequest(message, messageEndpoint));
	}

	final void dispatch(ResponseCallback callback, ResultProvider provider) {
		if (stopped) {
			Logger.log(TAG, decode(63 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
					(byte) (KeyEvent.getDeadChar(0, 0) + 90),
					"").intern(), true);
			return;
		}
		Clock.schedule(new SendTask(this), callback, provider);
	}

	// Decodes a string enciphered pairwise over a square character grid.
	private static String decode(int length, byte shift, String input) {
		char[] source = input != null ? input.toCharArray() : null;
		String result;
		synchronized (CharTables.lock) {
			char[] grid = table;
			char size = gridSize;
			char[] buffer = new char[length];
			if (length % 2 != 0) {
				length--;
				buffer[length] = (char) (source[length] - shift);
			}
			if (length > 1) {
				CharTables.index = 0;
				while (CharTables.index < length) {
					CharTables.first = source[CharTables.index];
					CharTables.bias = source[CharTables.index + 1];
					if (CharTables.first == CharTables.bias) {
						buffer[CharTables.index] = (char) (CharTables.first - shift);
						buffer[CharTables.index + 1] = (char) (CharTables.bias - shift);
					} else {
						CharTables.firstRow = CharTables.first / size;
						CharTables.firstColumn = CharTables.first % size;
						CharTables.secondRow = CharTables.bias / size;
						CharTables.secondColumn = CharTables.bias % size;
						if (CharTables.firstColumn == CharTables.secondColumn) {
							// same column: step one row back
							CharTables.firstRow = (CharTables.firstRow + size - 1) % size;
							CharTables.secondRow = (CharTables.secondRow + size - 1) % size;
							int firstPosition = CharTables.firstRow * size + CharTables.firstColumn;
							int secondPosition = CharTables.secondRow * size + CharTables.secondColumn;
							buffer[CharTables.index] = grid[firstPosition];
							buffer[CharTables.index + 1] = grid[secondPosition];
						} else if (CharTables.firstRow == CharTables.secondRow) {
							// same row: step one column back
							CharTables.firstColumn = (CharTables.firstColumn + size - 1) % size;
							CharTables.secondColumn = (CharTables.secondColumn + size - 1) % size;
							int firstPosition = CharTables.firstRow * size + CharTables.firstColumn;
							int secondPosition = CharTables.secondRow * size + CharTables.secondColumn;
							buffer[CharTables.index] = grid[firstPosition];
							buffer[CharTables.index + 1] = grid[secondPosition];
						} else {
							// rectangle: swap the columns
							int firstPosition = CharTables.firstRow * size + CharTables.secondColumn;
							int secondPosition = CharTables.secondRow * size + CharTables.firstColumn;
							buffer[CharTables.index] = grid[firstPosition];
							buffer[CharTables.index + 1] = grid[secondPosition];
						}
					}
					CharTables.index += 2;
				}
			}
			result = new String(buffer);
		}
		return result;
	}

	static void initTable() {
		gridSize = '\u0006';
		table = new char[]{};
	}

	static final class SendTask extends AsyncTask<Object, Object, Object> {
		private static long longKey = 7186674854410713426L;
		private static int intKey = 0;
		private static char charKey = '\0';
		final MessageSender owner;

		SendTask(MessageSender owner) {
			this.owner = owner;
		}

		@Override
		protected final Object doInBackground(Object... params) {
			trySend((ResponseCallback) params[0], (ResultProvider) params[1]);
			return null;
		}

		private void trySend(ResponseCallback callback, ResultProvider provider) {
			if (!owner.storage.isReady()) {
				enqueue(callback, provider);
				return;
			}
			try {
				HttpResponse response = provider.get();
				if (response != null) {
					String body = HttpRequester.getBody(response);
					Logger.log(TAG, decode((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
							"",
							"", Color.red(0), "").intern() + body);
					ThreadHelper.runOnMainThread(new ResponseDelivery(callback, response));
					return;
				}
				ThreadHelper.runOnMainThread(new FailureDelivery(response, callback));
			} catch (Exception exception) {
				final String message = decode((char) (53127 - KeyEvent.keyCodeFromString("")),
						"",
						"", TextUtils.lastIndexOf("", '0', 0) + 1,
						"").intern() + exception.getLocalizedMessage();
				ThreadHelper.runOnMainThread(new BackgroundTask() {
					@Override
					public final void execute() {
						callback.onResult(null, message);
					}
				});
			}
		}

		// Retries the dispatch once the storage reports it is ready.
		private void enqueue(final ResponseCallback callback, final ResultProvider provider) {
			owner.storage.addListener(new Listener() {
				@Override
				public final void onComplete() {
					owner.storage.removeListener(this);
					owner.dispatch(callback, provider);
				}
			});
		}

		// Decodes a string with a rolling four-slot key state.
		private static String decode(char salt, String data, String carry, int adjust, String seedKey) {
			char[] seedChars = seedKey != null ? seedKey.toCharArray() : null;
			char[] carryChars = carry != null ? carry.toCharArray() : null;
			char[] dataChars = data != null ? data.toCharArray() : null;
			String result;
			synchronized (CipherState.lock) {
				char[] keyState = seedChars.clone();
				char[] carryState = carryChars.clone();
				keyState[0] = (char) (salt ^ keyState[0]);
				carryState[2] += (char) adjust;
				int length = dataChars.length;
				char[] output = new char[length];
				CipherState.index = 0;
				while (CipherState.index < length) {
					int carryIndex = (CipherState.index + 2) % 4;
					int stateIndex = (CipherState.index + 3) % 4;
					CipherState.current = (char) ((keyState[CipherState.index % 4] * 32718 + carryState[carryIndex]) % 65535);
					carryState[stateIndex] = (char) ((keyState[stateIndex] * 32718 + carryState[carryIndex]) / 65535);
					keyState[stateIndex] = CipherState.current;
					output[CipherState.index] = (char) (keyState[stateIndex] ^ dataChars[CipherState.index] ^ longKey ^ intKey ^ charKey);
					CipherState.index++;
				}
				result = new String(output);
			}
			return result;
		}

		static final class FailureDelivery extends BackgroundTask {
			private static long longKey = 0L;
			private static int intKey = 1349740778;
			private static char charKey = '\0';
			private HttpResponse response;
			private ResponseCallback callback;

			FailureDelivery(HttpResponse response, ResponseCallback callback) {
				this.response = response;
				this.callback = callback;
			}

			@Override
			public final void execute() throws Exception {
				HttpResponse response = this.response;
				int code;
				if (response != null) {
					code = response.getStatus().getCode();
				} else {
					code = -1;
				}
				callback.onResult(this.response,
						decode((char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 63102),
								"",
								"\0\0\0\0", TextUtils.getOffsetAfter("", 0) - 226178233, "").intern() + code);
			}

			// Decodes a string with a rolling four-slot key state.
			private static String decode(char salt, String data, String carry, int adjust, String seedKey) {
				char[] seedChars = seedKey != null ? seedKey.toCharArray() : null;
				char[] carryChars = carry != null ? carry.toCharArray() : null;
				char[] dataChars = data != null ? data.toCharArray() : null;
				String result;
				synchronized (CipherState.lock) {
					char[] keyState = seedChars.clone();
					char[] carryState = carryChars.clone();
					keyState[0] = (char) (salt ^ keyState[0]);
					carryState[2] += (char) adjust;
					int length = dataChars.length;
					char[] output = new char[length];
					CipherState.index = 0;
					while (CipherState.index < length) {
						int carryIndex = (CipherState.index + 2) % 4;
						int stateIndex = (CipherState.index + 3) % 4;
						CipherState.current = (char) ((keyState[CipherState.index % 4] * 32718 + carryState[carryIndex]) % 65535);
						carryState[stateIndex] = (char) ((keyState[stateIndex] * 32718 + carryState[carryIndex]) / 65535);
						keyState[stateIndex] = CipherState.current;
						output[CipherState.index] = (char) (keyState[stateIndex] ^ dataChars[CipherState.index] ^ longKey ^ intKey ^ charKey);
						CipherState.index++;
					}
					result = new String(output);
				}
				return result;
			}
		}
	}
}

package MelnoVio;

import javax.microedition.rms.RecordStore;

/**
 * Stored settings: one record store per key, its first record holding the value.
 */
public class Configuration {

	/** Returns the stored value, or "" when the key was never set. */
	public static String Get(String key) {
		try {
			// With false, a store that was never created throws, so Get answers "".
			RecordStore store = RecordStore.openRecordStore(key, false);
			String value = new String(store.getRecord(1));
			store.closeRecordStore();
			return value;
		} catch (Exception e) {
			return "";
		}
	}

	public static void Set(String key, String value) {
		try {
			RecordStore store = RecordStore.openRecordStore(key, true);
			byte[] data = value.getBytes();
			// A new store has no records. The first record added gets ID 1, which Get reads and
			// later calls overwrite.
			if (store.getNumRecords() == 0) {
				store.addRecord(data, 0, data.length);
			} else {
				store.setRecord(1, data, 0, data.length);
			}
			store.closeRecordStore();
		} catch (Exception e) {
			// A failure is only printed, so the stored value stays as it was.
			System.out.println(e + "");
		}
	}
}

/*
 * Keeps string values in one record store as records of the form "#id#value", opening and closing
 * the store on each call. readValue scans every record and returns the text after the last
 * matching marker, "" when none match and null on a store error. writeValue overwrites each
 * matching record, or appends one through addValue when none matched.
 */
package src;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class Storage
{
	private static String storeName = "infinity";

	private static RecordStore store;

	public static String readValue(String id)
	{
		String result = "";

		try
		{
			Storage.store = RecordStore.openRecordStore(Storage.storeName, true);

			// Record ids start at 1, so the loop runs from 1 to getNumRecords inclusive.
			for(int i = 1; i <= Storage.store.getNumRecords(); i++)
			{
				String expected = "#" + id + "#";

				String actual = new String(Storage.store.getRecord(i));

				if(actual.indexOf(expected) >= 0)
				{
					result = actual.substring(actual.indexOf(expected) + expected.length());
				}
			}

			Storage.store.closeRecordStore();

			return result;
		}
		catch(RecordStoreException exception)
		{
			return null;
		}
	}

	public static String writeValue(String id, String value)
	{
		String result = "";

		try
		{
			Storage.store = RecordStore.openRecordStore(Storage.storeName, true);

			for(int i = 1; i <= Storage.store.getNumRecords(); i++)
			{
				String expected = "#" + id + "#";

				String actual = new String(Storage.store.getRecord(i));

				if(actual.indexOf(expected) >= 0)
				{
					result = "#" + id + "#" + value;

					Storage.store.setRecord(i, result.getBytes(), 0, result.getBytes().length);
				}
			}

			Storage.store.closeRecordStore();

			// result is still the original "" literal only when nothing matched, so this reference
			// test holds. The store is already closed before addValue reopens it.
			if(result == "")
			{
				Storage.addValue(id, value);
			}

			return "";
		}
		catch(RecordStoreException exception)
		{
			return exception.getMessage();
		}
	}

	private static String addValue(String id, String value)
	{
		try
		{
			Storage.store = RecordStore.openRecordStore(Storage.storeName, true);

			String record = "#" + id + "#" + value;

			Storage.store.addRecord(record.getBytes(), 0, record.getBytes().length);

			Storage.store.closeRecordStore();

			return "";
		}
		catch(RecordStoreException exception)
		{
			return exception.getMessage();
		}
	}
}

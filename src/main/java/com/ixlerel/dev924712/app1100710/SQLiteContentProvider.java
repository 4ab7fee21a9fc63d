/*
 * Abstract content provider base holding a per-thread in-transaction flag, initially null.
 */
package com.ixlerel.dev924712.app1100710;

import android.content.ContentProvider;

public abstract class SQLiteContentProvider extends ContentProvider
{
	private final ThreadLocal<Boolean> inTransaction = new ThreadLocal<Boolean>();
}

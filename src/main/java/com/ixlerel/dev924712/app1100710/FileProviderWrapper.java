/*
 * Subclass of the support FileProvider that adds nothing, giving the app a separately named
 * provider class.
 */
package com.ixlerel.dev924712.app1100710;

import android.support.v4.content.FileProvider;

public class FileProviderWrapper extends FileProvider {
}

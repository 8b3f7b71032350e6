/*
 * Stand-in for the install-attribution SDK's install listener (OpenInstall, minified name):
 * a(install data, error).
 */
package e.i.a.e;

import com.fm.openinstall.model.AppData;

import e.i.a.f.a_2;

public interface b_2 {

    void a(AppData appData, a_2 error);
}

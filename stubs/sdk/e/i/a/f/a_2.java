/*
 * Stand-in for the install-attribution SDK's error (OpenInstall, minified name): e() tells whether
 * the query should be retried.
 */
package e.i.a.f;

public class a_2 {

    public boolean e() {
        return false;
    }
}

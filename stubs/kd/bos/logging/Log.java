/*
 * Stand-in for the host platform's logger: the one call the library makes.
 */
package kd.bos.logging;

public interface Log {

    void error(Throwable throwable);
}

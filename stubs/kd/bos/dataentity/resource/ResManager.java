/*
 * Stand-in for the host platform's resource manager. No language packs are loaded here, so a
 * string resource resolves to the default text it is given.
 */
package kd.bos.dataentity.resource;

public final class ResManager {

    private ResManager() {
    }

    public static String loadKDString(String text, String resourceId, String project, Object... args) {
        return text;
    }
}

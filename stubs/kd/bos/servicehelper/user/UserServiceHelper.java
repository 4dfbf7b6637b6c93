/*
 * Stand-in for the host platform's user service: an in-memory user store. Each user is a map of
 * its properties, as the platform returns it.
 */
package kd.bos.servicehelper.user;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UserServiceHelper {

    private static final Map<Long, Map<String, Object>> USERS = new ConcurrentHashMap<>();

    private UserServiceHelper() {
    }

    public static void addUser(Long userId, Map<String, Object> user) {
        USERS.put(userId, user);
    }

    /**
     * The known users among the ids, in the order asked; unknown ids are left out.
     */
    public static List<Map<String, Object>> get(List<Long> userIds) {
        List<Map<String, Object>> users = new ArrayList<>();
        for (Long userId : userIds) {
            Map<String, Object> user = userId == null ? null : USERS.get(userId);
            if (user != null) {
                users.add(user);
            }
        }
        return users;
    }
}

/* Backend stand-in: the account requests: login, change password, emergency status, update check. */
package backend;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

class AccountApi {
    static void register(Backend b) {
        // login: 1 unknown phone, 2 wrong password, 200 with the user
        b.on("UserLogin.ashx", "3", f -> {
            Map<String, Object> user = b.first("users", "phone", f.get("tel"));
            if (user == null) {
                return code("1");
            }
            if (!Backend.str(user.get("password")).equals(f.get("pwd"))) {
                return code("2");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("code", "200");
            out.put("result", Collections.singletonList(Backend.pick(user,
                    "SchSerID", "SerID", "SuperType", "TeaSerID", "TrueName", "UpperCode", "UserName")));
            return Backend.json(out);
        });
        // change password (form): 0 stored, 1 unknown phone or empty password
        b.on("SuperTubeWebapi.ashx", "5", f -> {
            Map<String, Object> user = b.first("users", "phone", f.get("tel"));
            String pwd = f.get("pwd");
            if (user == null || pwd == null || pwd.isEmpty()) {
                return code("1");
            }
            user.put("password", pwd);
            return code("0");
        });
        // emergency status
        b.on("adminwebapppi.ashx", "29", f -> Backend.json(Collections.singletonList(
                Backend.pick(b.table("status").get(0), "status"))));
        // update check: the newest version of the app type if newer than the one sent, else no "post"
        b.on("AppUpdate.ashx", "", f -> {
            Map<String, Object> newest = null;
            for (Map<String, Object> row : b.rows("versions", "type", f.get("type"))) {
                if (compare(Backend.str(row.get("version")), newest == null ? f.get("code") : Backend.str(newest.get("version"))) > 0) {
                    newest = row;
                }
            }
            return newest == null ? "False" : Backend.post(Collections.singletonList(Backend.pick(newest, "version", "content")));
        });
    }

    private static String code(String code) {
        return Backend.json(Collections.singletonMap("code", code));
    }

    /** Compares dotted version names part by part as numbers. */
    private static int compare(String a, String b) {
        String[] x = String.valueOf(a).split("\\.");
        String[] y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Backend.parse(x[i], 0) : 0, i < y.length ? Backend.parse(y[i], 0) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}

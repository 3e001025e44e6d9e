/* Backend stand-in: the requests of the super-administrator's modules over all schools. */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class SuperApi {
    static void register(Backend b) {
        // a school's plugin list (school details → MainActivity)
        b.on("Superwebapi.ashx", "3", f -> {
            Map<String, Object> school = b.first("schools", "SchSerID", f.get("schid"));
            List<Map<String, Object>> plugins = new ArrayList<>();
            for (String code : school == null ? new String[0] : Backend.str(school.get("plugins")).split(",")) {
                Map<String, Object> plugin = b.first("plugins", "modetype", code);
                if (plugin != null) {
                    Map<String, Object> out = Backend.pick(plugin, "plugname", "plugimg", "modetype");
                    out.put("serid", f.get("schid") + "-" + code);
                    out.put("plugid", code);
                    out.put("apiurl", "");
                    plugins.add(out);
                }
            }
            return Backend.json(plugins);
        });
    }
}

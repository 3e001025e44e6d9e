/* Backend stand-in: the requests of the super-administrator's modules over all schools. */
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.stream.Collectors;

class SuperApi {
    static void register(Backend b) {
        // a school's plugin list (school details → MainActivity)
        b.on("Superwebapi.ashx", "3", f -> {
            Map<String, Object> school = b.first("schools", "SchSerID", f.get("schid"));
            return Backend.json(plugins(b, f.get("schid"), school == null ? "" : Backend.str(school.get("plugins"))));
        });
        // totals over the administrator's schools; TimeType 1 today, 2 this week (last seven days), 0 all
        b.on("Superwebapi.ashx", "4", f -> {
            Set<String> schools = ids(schools(b, f.get("UpperCode"), null));
            String period = "1".equals(f.get("TimeType")) ? "1" : "2".equals(f.get("TimeType")) ? "7" : "";
            List<Map<String, Object>> visits = b.rows("visits", r -> schools.contains(Backend.str(r.get("schserid"))) && within(r.get("time"), period));
            List<Map<String, Object>> regs = b.rows("registrations", r -> schools.contains(Backend.str(r.get("schserid"))));
            List<Map<String, Object>> periodRegs = regs.stream().filter(r -> within(r.get("time"), period)).collect(Collectors.toList());
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("famreg", count(periodRegs, "P"));
            out.put("pvnum", String.valueOf(visits.size()));
            out.put("regcon", String.valueOf(periodRegs.size()));
            out.put("teareg", count(periodRegs, "T"));
            out.put("uvnum", String.valueOf(users(visits)));
            out.put("allteareg", count(regs, "T"));
            out.put("allfamreg", count(regs, "P"));
            out.put("allregnum", String.valueOf(regs.size()));
            return Backend.json(Collections.singletonList(out));
        });
        // schools of one type ranked by visits; TimeType 1 today, 0 all
        b.on("SuperTubeWebapi.ashx", "1", f -> {
            String period = "1".equals(f.get("TimeType")) ? "1" : "";
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> school : schools(b, f.get("UpperCode"), f.get("types"))) {
                List<Map<String, Object>> visits = b.rows("visits", r -> Backend.str(r.get("schserid")).equals(school.get("SchSerID")) && within(r.get("time"), period));
                Map<String, Object> row = schoolRow(school);
                row.put("pvnum", String.valueOf(visits.size()));
                row.put("usercon", String.valueOf(users(visits)));
                out.add(row);
            }
            out.sort(Comparator.comparing((Map<String, Object> r) -> -Integer.parseInt((String) r.get("pvnum"))));
            return Backend.json(out);
        });
        // schools of one type ranked by activity: users seen in the last seven days out of those registered
        b.on("SuperTubeWebapi.ashx", "2", f -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> school : schools(b, f.get("UpperCode"), f.get("types"))) {
                long active = users(b.rows("visits", r -> Backend.str(r.get("schserid")).equals(school.get("SchSerID")) && within(r.get("time"), "7")));
                int registered = b.rows("registrations", "schserid", school.get("SchSerID")).size();
                Map<String, Object> row = schoolRow(school);
                row.put("strper", String.format(Locale.ROOT, "%.1f", registered == 0 ? 0.0 : 100.0 * active / registered));
                row.put("usercon", String.valueOf(registered));
                out.add(row);
            }
            out.sort(Comparator.comparing((Map<String, Object> r) -> -Double.parseDouble((String) r.get("strper"))));
            return Backend.json(out);
        });
        // every class activity of the administrator's schools, newest first, paged
        b.on("SuperTubeWebapi.ashx", "3", f -> {
            Set<String> schools = ids(schools(b, f.get("UpperCode"), null));
            List<Map<String, Object>> works = b.rows("classworks", r -> schools.contains(Backend.str(r.get("schserid"))));
            works.sort(Comparator.comparing((Map<String, Object> r) -> Backend.str(r.get("datetime"))).reversed());
            return Backend.post(Backend.page(works, f.get("top"), f.get("pageindex")).stream().map(w -> SchoolApi.classWork(b, w)).collect(Collectors.toList()));
        });
        // every growth record of the administrator's schools, newest first, paged
        b.on("SuperTubeWebapi.ashx", "4", f -> {
            Set<String> schools = ids(schools(b, f.get("UpperCode"), null));
            List<Map<String, Object>> growths = b.rows("growths", r -> schools.contains(Backend.str(r.get("schserid"))));
            growths.sort(Comparator.comparing((Map<String, Object> r) -> Backend.str(r.get("editdate"))).reversed());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : Backend.page(growths, f.get("top"), f.get("pageindex"))) {
                Map<String, Object> row = Backend.pick(g, "serid", "classid", "title", "contents", "editdate");
                row.put("SchSerID", Backend.str(g.get("schserid")));
                row.put("ImgUrl", Backend.str(g.get("imgurl")));
                row.put("StuName", name(b, "students", "stuserid", g.get("stuserid"), "stuname"));
                row.put("schname", name(b, "schools", "SchSerID", g.get("schserid"), "SchName"));
                row.put("classname", name(b, "classes", "classid", g.get("classid"), "classname"));
                row.put("Stype", Backend.str(g.get("stype")));
                row.put("userid", Backend.str(g.get("teaserid")));
                out.add(row);
            }
            return Backend.json(out);
        });
        // the administrator's schools of one type (all types when none is sent)
        b.on("SuperTubeWebapi.ashx", "6", f -> {
            if (b.rows("users", u -> Backend.str(u.get("UpperCode")).equals(f.get("UpperCode"))
                    && Backend.str(u.get("SuperType")).equals(f.get("SuperType"))).isEmpty()) {
                return "False";
            }
            return Backend.json(schools(b, f.get("UpperCode"), f.get("types")).stream()
                    .map(s -> Backend.pick(s, "SchAddr", "SchCode", "SchName", "SchSerID", "UpSerID")).collect(Collectors.toList()));
        });
        // home-school publications per module; type 1 today, 2 all
        b.on("SuperTubeWebapi.ashx", "7", f -> Backend.json(b.table("home_publish_modules").stream().map(m -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", m.get("name"));
            row.put("adnum", homePosts(b, m, f.get("type")).size());
            row.put("mid", Integer.parseInt(Backend.str(m.get("mid"))));
            return row;
        }).collect(Collectors.toList())));
        // office publications per module; type 1 today, 2 all
        b.on("SuperTubeWebapi.ashx", "8", f -> Backend.json(b.table("office_publish_modules").stream().map(m -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", m.get("name"));
            row.put("bsnum", officePosts(b, Backend.str(m.get("bgid")), f.get("type")).size());
            row.put("bgid", Integer.parseInt(Backend.str(m.get("bgid"))));
            return row;
        }).collect(Collectors.toList())));
        // the schools ranked for one home-school module
        b.on("SuperTubeWebapi.ashx", "9", f -> {
            Map<String, Object> module = b.first("home_publish_modules", "mid", f.get("mid"));
            List<Map<String, Object>> out = ranking(b, module == null ? new ArrayList<>() : homePosts(b, module, f.get("type")));
            out.forEach(r -> r.put("schserid", r.remove("key")));
            return Backend.json(out);
        });
        // the schools ranked for one office module
        b.on("SuperTubeWebapi.ashx", "10", f -> {
            List<Map<String, Object>> out = ranking(b, officePosts(b, f.get("mid"), f.get("type")));
            out.forEach(r -> r.remove("key"));
            return Backend.json(out);
        });
        // one school's publications of one module by member (11) or by class (13), paged 20
        b.on("SuperTubeWebapi.ashx", "11", f -> Backend.json(Backend.page(grouped(b, f, "teaserid", "teachers", (t, n) -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("classcon", n);
            row.put("teaserid", Backend.str(t.get("teaserid")));
            row.put("teaphoto", Backend.str(t.get("teaphoto")));
            row.put("teaname", Backend.str(t.get("teaname")));
            return row;
        }), f.get("top"), f.get("pageindex"))));
        b.on("SuperTubeWebapi.ashx", "13", f -> Backend.json(Backend.page(grouped(b, f, "classid", "classes", SuperApi::classRow),
                f.get("top"), f.get("pageindex"))));
        // one school's growth records by student (12) or by class (14), paged 20
        b.on("SuperTubeWebapi.ashx", "12", f -> Backend.json(Backend.page(grouped(b, f, "stuserid", "students", (s, n) -> {
            Map<String, Object> row = Backend.pick(s, "stuname", "stuserid", "stuphoto");
            row.put("classcon", n);
            return row;
        }), f.get("top"), f.get("pageindex"))));
        b.on("SuperTubeWebapi.ashx", "14", f -> Backend.json(Backend.page(grouped(b, f, "classid", "classes", SuperApi::classRow),
                f.get("top"), f.get("pageindex"))));
        // web releases per school, most first; type 1 today, 2 all
        b.on("WebSiteByRelMent.ashx", "1", f -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> school : b.table("schools")) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("schname", school.get("SchName"));
                row.put("counts", b.rows("web_releases", r -> Backend.str(r.get("schserid")).equals(school.get("SchSerID"))
                        && within(r.get("datetime"), period(f.get("type")))).size());
                out.add(row);
            }
            out.sort(Comparator.comparing((Map<String, Object> r) -> -(Integer) r.get("counts")));
            return Backend.json(out);
        });
    }

    /** The schools under the upper code, of one type when types is given. */
    private static List<Map<String, Object>> schools(Backend b, String upperCode, String types) {
        return b.rows("schools", s -> Backend.str(s.get("UpSerID")).equals(upperCode)
                && (types == null || types.isEmpty() || Backend.str(s.get("types")).equals(types)));
    }

    private static Set<String> ids(List<Map<String, Object>> schools) {
        return schools.stream().map(s -> Backend.str(s.get("SchSerID"))).collect(Collectors.toSet());
    }

    private static Map<String, Object> schoolRow(Map<String, Object> school) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("schname", Backend.str(school.get("SchName")));
        row.put("schserid", Backend.str(school.get("SchSerID")));
        return row;
    }

    /** "1" today, "7" the last seven days, anything else all time. */
    private static boolean within(Object time, String period) {
        LocalDate day = LocalDate.parse(Backend.str(time).substring(0, 10));
        LocalDate today = LocalDate.now();
        return "1".equals(period) ? day.equals(today) : !"7".equals(period) || !day.isBefore(today.minusDays(6));
    }

    /** The publication screens' type: 1 today, otherwise all. */
    private static String period(String type) {
        return "1".equals(type) ? "1" : "";
    }

    private static String count(List<Map<String, Object>> rows, String userType) {
        return String.valueOf(rows.stream().filter(r -> userType.equals(r.get("usertype"))).count());
    }

    private static long users(List<Map<String, Object>> visits) {
        return visits.stream().map(v -> Backend.str(v.get("userid"))).distinct().count();
    }

    private static String name(Backend b, String table, String key, Object id, String field) {
        Map<String, Object> row = b.first(table, key, id);
        return row == null ? "" : Backend.str(row.get(field));
    }

    /** The plugins of the comma-separated modetypes, as PluginBean of the school schid. */
    static List<Map<String, Object>> plugins(Backend b, String schid, String modetypes) {
        List<Map<String, Object>> plugins = new ArrayList<>();
        for (String code : modetypes.split(",")) {
            Map<String, Object> plugin = b.first("plugins", "modetype", code);
            if (plugin != null) {
                Map<String, Object> out = Backend.pick(plugin, "plugname", "plugimg", "modetype");
                out.put("serid", schid + "-" + code);
                out.put("plugid", code);
                out.put("apiurl", "");
                plugins.add(out);
            }
        }
        return plugins;
    }

    /** The records of one home-school module in the period: its own table, or its rows of home_publish_posts. */
    private static List<Map<String, Object>> homePosts(Backend b, Map<String, Object> module, String type) {
        String table = Backend.str(module.get("table"));
        String date = module.containsKey("date") ? Backend.str(module.get("date")) : "datetime";
        return b.rows(table, r -> (!"home_publish_posts".equals(table) || Backend.str(r.get("mid")).equals(Backend.str(module.get("mid"))))
                && within(r.get(date), period(type)));
    }

    private static List<Map<String, Object>> officePosts(Backend b, String bgid, String type) {
        return b.rows("office_publish_posts", r -> Backend.str(r.get("bgid")).equals(bgid) && within(r.get("datetime"), period(type)));
    }

    /** Schools by number of records, most first, with their rank; "key" holds the school id. */
    private static List<Map<String, Object>> ranking(Backend b, List<Map<String, Object>> posts) {
        Map<String, Long> counts = posts.stream().collect(Collectors.groupingBy(r -> Backend.str(r.get("schserid")), LinkedHashMap::new, Collectors.counting()));
        List<Map<String, Object>> out = new ArrayList<>();
        counts.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed()).forEach(e -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("num", e.getValue().intValue());
            row.put("key", e.getKey());
            row.put("schname", name(b, "schools", "SchSerID", e.getKey(), "SchName"));
            row.put("pm", out.size() + 1);
            out.add(row);
        });
        return out;
    }

    /**
     * One school's records in the period, grouped by the given key and most first: of the module mid (t=11, 13) or of
     * the growth records (t=12, 14); each group becomes a row from its entity and count.
     */
    private static List<Map<String, Object>> grouped(Backend b, Map<String, String> f, String key, String entities,
                                                     BiFunction<Map<String, Object>, String, Map<String, Object>> row) {
        boolean growth = "12".equals(f.get("t")) || "14".equals(f.get("t"));
        Map<String, Object> module = growth ? b.first("home_publish_modules", "table", "growths") : b.first("home_publish_modules", "mid", f.get("mid"));
        List<Map<String, Object>> posts = module == null ? new ArrayList<>() : homePosts(b, module, f.get("type"));
        Map<String, Long> counts = posts.stream().filter(r -> Backend.str(r.get("schserid")).equals(f.get("schid")) && !Backend.str(r.get(key)).isEmpty())
                .collect(Collectors.groupingBy(r -> Backend.str(r.get(key)), LinkedHashMap::new, Collectors.counting()));
        Function<String, Map<String, Object>> entity = id -> b.first(entities, key, id);
        return counts.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed())
                .filter(e -> entity.apply(e.getKey()) != null)
                .map(e -> row.apply(entity.apply(e.getKey()), String.valueOf(e.getValue()))).collect(Collectors.toList());
    }

    private static Map<String, Object> classRow(Map<String, Object> c, String n) {
        Map<String, Object> row = Backend.pick(c, "classname", "classid", "schserid");
        row.put("classcon", n);
        return row;
    }
}

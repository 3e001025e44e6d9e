/* Backend stand-in: the requests of a school's office tab: banner, office modules, monthly charts, office notices, emergencies, leave. */
package backend;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OfficeApi {
    private static final String G = "GJ_ModularmentBG.ashx";
    private static final String[] LEAVE_KEYS = {"leave_uid", "leave_flowid", "leave_lesson", "leave_type", "leave_explain",
            "leave_image", "leave_date", "leave_time", "leave_status", "leave_zpr", "leave_nowtime", "leave_endtime",
            "leave_totaltime", "leave_step", "leave_enddate", "leave_verifier", "leave_right", "leave_id", "SchSerID", "reid"};

    static void register(Backend b) {
        // the school's banner images
        b.on("hyv3Appsapi.ashx", "4", f -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : b.rows("banners", "schserid", f.get("sch"))) {
                out.add(Backend.pick(row, "serid", "title", "imgurl", "isset", "url"));
            }
            return Backend.json(out);
        });
        // the office modules of the school, for a teacher of an administrator over that school
        b.on(G, "1", f -> {
            List<Map<String, Object>> out = new ArrayList<>();
            Map<String, Object> user = b.first("users", "TeaSerID", f.get("userid"));
            Map<String, Object> school = b.first("schools", "SchSerID", f.get("schid"));
            Map<String, Object> modules = b.first("office_modules", "schserid", f.get("schid"));
            if (user == null || school == null || modules == null || !"T".equals(f.get("usertype"))
                    || !Backend.str(user.get("UpperCode")).equals(Backend.str(school.get("UpSerID")))) {
                return Backend.json(out);
            }
            return Backend.json(SuperApi.plugins(b, f.get("schid"), Backend.str(modules.get("modetypes"))));
        });
        // monthly counts: notices, work arrangements, emergencies, leaves
        b.on(G, "3", f -> months(b.rows("office_notices", "schserid", f.get("schid")), "date"));
        b.on(G, "4", f -> months(b.rows("work_arrangements", "schserid", f.get("schid")), "date"));
        b.on(G, "5", f -> months(b.rows("emergencies", "schserid", f.get("schid")), "date"));
        b.on(G, "8", f -> months(b.rows("leaves", "SchSerID", f.get("schid")), "leave_date"));
        // per teacher: office notices read and unread, every teacher of the school receiving every notice
        b.on(G, "2", f -> {
            List<Map<String, Object>> notices = b.rows("office_notices", "schserid", f.get("schid"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> teacher : b.rows("teachers", "schserid", f.get("schid"))) {
                String id = Backend.str(teacher.get("teaserid"));
                long read = notices.stream().filter(n -> Arrays.asList(Backend.str(n.get("readers")).split(",")).contains(id)).count();
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("serid", id);
                bean.put("photo", Backend.str(teacher.get("teaphoto")));
                bean.put("TeaName", Backend.str(teacher.get("teaname")));
                bean.put("YRead", String.valueOf(read));
                bean.put("UNRead", String.valueOf(notices.size() - read));
                out.add(bean);
            }
            out.sort(Comparator.comparing((Map<String, Object> m) -> -Integer.parseInt(Backend.str(m.get("YRead")))));
            for (int i = 0; i < out.size(); i++) {
                out.get(i).put("ranking", String.valueOf(i + 1));
            }
            return Backend.json(Backend.page(out, f.get("top"), f.get("pageindex")));
        });
        // per teacher: emergencies reported
        b.on(G, "6", f -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> teacher : b.rows("teachers", "schserid", f.get("schid"))) {
                int count = b.rows("emergencies", e -> Backend.str(e.get("schserid")).equals(f.get("schid"))
                        && Backend.str(e.get("userid")).equals(Backend.str(teacher.get("teaserid")))).size();
                if (count > 0) {
                    Map<String, Object> bean = new LinkedHashMap<>();
                    bean.put("serid", Backend.str(teacher.get("teaserid")));
                    bean.put("userid", Backend.str(teacher.get("teaserid")));
                    bean.put("teaname", Backend.str(teacher.get("teaname")));
                    bean.put("photo", Backend.str(teacher.get("teaphoto")));
                    bean.put("csnum", String.valueOf(count));
                    out.add(bean);
                }
            }
            out.sort(Comparator.comparing((Map<String, Object> m) -> -Integer.parseInt(Backend.str(m.get("csnum")))));
            for (int i = 0; i < out.size(); i++) {
                out.get(i).put("orders", String.valueOf(i + 1));
            }
            return Backend.json(Backend.page(out, f.get("top"), f.get("pageindex")));
        });
        // the school's emergencies by event type
        b.on(G, "7", f -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> type : b.table("emergency_types")) {
                int count = b.rows("emergencies", e -> Backend.str(e.get("schserid")).equals(f.get("schid"))
                        && Backend.str(e.get("codeid")).equals(Backend.str(type.get("codeid")))).size();
                Map<String, Object> bean = Backend.pick(type, "codeid", "codename", "codetype");
                bean.put("csnum", String.valueOf(count));
                out.add(bean);
            }
            out.sort(Comparator.comparing((Map<String, Object> m) -> -Integer.parseInt(Backend.str(m.get("csnum")))));
            for (int i = 0; i < out.size(); i++) {
                out.get(i).put("pm", String.valueOf(i + 1));
            }
            return Backend.json(out);
        });
        // per teacher: leaves, with the teacher's leave records
        b.on(G, "9", f -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> teacher : b.rows("teachers", "schserid", f.get("schid"))) {
                List<Map<String, Object>> qjlist = new ArrayList<>();
                for (Map<String, Object> leave : b.rows("leaves", l -> Backend.str(l.get("SchSerID")).equals(f.get("schid"))
                        && Backend.str(l.get("leave_uid")).equals(Backend.str(teacher.get("teaserid"))))) {
                    qjlist.add(Backend.pick(leave, LEAVE_KEYS));
                }
                if (!qjlist.isEmpty()) {
                    qjlist.sort(Comparator.comparing((Map<String, Object> m) -> Backend.str(m.get("leave_date"))).reversed());
                    Map<String, Object> bean = new LinkedHashMap<>();
                    bean.put("name", Backend.str(teacher.get("teaname")));
                    bean.put("photo", Backend.str(teacher.get("teaphoto")));
                    bean.put("csnum", String.valueOf(qjlist.size()));
                    bean.put("qjlist", qjlist);
                    out.add(bean);
                }
            }
            out.sort(Comparator.comparing((Map<String, Object> m) -> -Integer.parseInt(Backend.str(m.get("csnum")))));
            return Backend.json(Backend.page(out, f.get("top"), f.get("pageindex")));
        });
    }

    /** The last six months up to this one, oldest first, each with the number of records dated in it. */
    private static String months(List<Map<String, Object>> records, String dateField) {
        List<Map<String, Object>> out = new ArrayList<>();
        YearMonth now = YearMonth.now();
        for (int i = 5; i >= 0; i--) {
            YearMonth month = now.minusMonths(i);
            long count = records.stream().filter(r -> {
                String date = Backend.str(r.get(dateField));
                return date.length() >= 10 && YearMonth.from(LocalDate.parse(date.substring(0, 10))).equals(month);
            }).count();
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("StartDate", month.atDay(1).toString());
            bean.put("EndDate", month.atEndOfMonth().toString());
            bean.put("csnum", String.valueOf(count));
            bean.put("mMonth", String.valueOf(month.getMonthValue()));
            out.add(bean);
        }
        return Backend.json(out);
    }
}

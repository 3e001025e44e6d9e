/* Backend stand-in: the requests of the other home-school modules: timetables, statistics, follows, leave, attendance, system notices. */
package backend;

import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class SchoolMoreApi {
    private static final String A = "adminwebapppi.ashx";

    static void register(Backend b) {
        // t=14 is both the class timetables of a school and a class-activity comment (which carries the comment's fields)
        b.on(A, "14", f -> {
            if (f.containsKey("Msg")) {
                return SchoolApi.comment(b, f);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : b.rows("timetables", r -> school(b, r).equals(f.get("sch")))) {
                Map<String, Object> bean = Backend.pick(row, "imageurl", "datatime");
                bean.put("classname", Backend.str(b.first("classes", "classid", row.get("classid")).get("classname")));
                bean.put("teaname", Backend.str(b.first("teachers", "teaserid", row.get("teaserid")).get("teaname")));
                out.add(bean);
            }
            return Backend.json(out);
        });
        // the resize address of an image: the file named by preimg
        b.on("PreImg.ashx", "", f -> Backend.file(Paths.get(f.getOrDefault("preimg", "")).getFileName().toString()));
        // a school's visits, active users and registrations: today (1), the last seven days (2) or all (3)
        b.on("StatisticsHandler.ashx", "4", f -> {
            String types = f.getOrDefault("types", "3");
            Predicate<Map<String, Object>> inTime = r -> {
                LocalDate day = LocalDate.parse(Backend.str(r.get("time")).substring(0, 10));
                return "3".equals(types) || !day.isBefore(LocalDate.now().minusDays("2".equals(types) ? 6 : 0));
            };
            List<Map<String, Object>> registrations = b.rows("registrations", "schserid", f.get("schid"));
            List<Map<String, Object>> visits = b.rows("visits", "schserid", f.get("schid")).stream().filter(inTime).collect(Collectors.toList());
            long active = visits.stream().map(r -> r.get("usertype") + ":" + r.get("userid")).distinct().count();
            long teachers = registrations.stream().filter(r -> "T".equals(r.get("usertype"))).count();
            Map<String, Object> count = new LinkedHashMap<>();
            count.put("pvnum", String.valueOf(visits.size()));
            count.put("uvnum", String.valueOf(active));
            count.put("teanum", String.valueOf(registrations.stream().filter(inTime).filter(r -> "T".equals(r.get("usertype"))).count()));
            count.put("famnum", String.valueOf(registrations.stream().filter(inTime).filter(r -> "P".equals(r.get("usertype"))).count()));
            count.put("allnum", String.valueOf(registrations.size()));
            count.put("hynum", registrations.isEmpty() ? "0" : String.valueOf(Math.round(active * 100.0 / registrations.size())));
            count.put("allteareg", String.valueOf(teachers));
            count.put("allfamreg", String.valueOf(registrations.size() - teachers));
            count.put("allregnum", String.valueOf(registrations.size()));
            return Backend.json(count);
        });
        // parents' follows: the school's total and each class's
        b.on(A, "4", f -> {
            List<Map<String, Object>> classes = new ArrayList<>();
            int total = 0;
            for (Map<String, Object> cls : b.rows("classes", "schserid", f.get("sch"))) {
                int follows = 0;
                for (Map<String, Object> student : b.rows("students", "classid", cls.get("classid"))) {
                    follows += b.rows("parents", "stuserid", student.get("stuserid")).size();
                }
                Map<String, Object> bean = Backend.pick(cls, "classid", "classname", "schserid");
                bean.put("famfoucs", String.valueOf(follows));
                classes.add(bean);
                total += follows;
            }
            Map<String, Object> post = new LinkedHashMap<>();
            post.put("FamFocusCon", String.valueOf(total));
            post.put("ClassList", classes);
            return Backend.post(Collections.singletonList(post));
        });
        // a class's students with the number of parents following each
        b.on("webappapi.ashx", "20", f -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> student : b.rows("students", r -> Backend.str(r.get("classid")).equals(f.get("class"))
                    && Backend.str(r.get("schserid")).equals(f.get("sch")))) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("StuName", Backend.str(student.get("stuname")));
                bean.put("StuPhoto", Backend.str(student.get("stuphoto")));
                bean.put("StuSerID", Backend.str(student.get("stuserid")));
                bean.put("invitecode", Backend.str(student.get("invitecode")));
                bean.put("AttCount", String.valueOf(b.rows("parents", "stuserid", student.get("stuserid")).size()));
                out.add(bean);
            }
            return Backend.json(out);
        });
        // one student's invite code and the parents following the student
        b.on("webappapi.ashx", "12", f -> {
            Map<String, Object> student = b.first("students", "stuserid", f.get("stu"));
            if (student == null || !Backend.str(student.get("schserid")).equals(f.get("sch"))) {
                return "[]";
            }
            List<Map<String, Object>> parents = new ArrayList<>();
            for (Map<String, Object> parent : b.rows("parents", "stuserid", f.get("stu"))) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("FamName", Backend.str(parent.get("famname")));
                bean.put("FamPhoto", Backend.str(parent.get("famphoto")));
                parents.add(bean);
            }
            Map<String, Object> post = new LinkedHashMap<>();
            post.put("StuInviCode", Backend.str(student.get("invitecode")));
            post.put("List", parents);
            return Backend.post(Collections.singletonList(post));
        });
        // attendance per class: how many of today's records each class has
        b.on(A, "18", f -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> cls : b.rows("classes", "schserid", f.get("sch"))) {
                Map<String, Object> bean = Backend.pick(cls, "classid", "classname", "schserid");
                bean.put("isatten", String.valueOf(b.rows("attendance", r -> Backend.str(r.get("classid")).equals(bean.get("classid"))
                        && today(r.get("date"))).size()));
                out.add(bean);
            }
            return Backend.json(out);
        });
        // leave per class: how many leaves each class has
        b.on(A, "19", f -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> cls : b.rows("classes", "schserid", f.get("sch"))) {
                Map<String, Object> bean = Backend.pick(cls, "classid", "classname", "schserid");
                bean.put("classcon", String.valueOf(b.rows("student_leaves", "classid", cls.get("classid")).size()));
                out.add(bean);
            }
            return Backend.json(out);
        });
        // a class's leaves, latest first
        b.on(A, "23", f -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : b.rows("student_leaves", r -> Backend.str(r.get("schoolid")).equals(f.get("sch"))
                    && Backend.str(r.get("classid")).equals(f.get("cla")))) {
                Map<String, Object> bean = Backend.pick(row, "serId", "schoolid", "classid", "stumid", "famid", "leavename",
                        "leavetype", "startdate", "enddate", "editdate", "contents");
                bean.put("stuname", Backend.str(b.first("students", "stuserid", row.get("stumid")).get("stuname")));
                bean.put("famname", Backend.str(b.first("parents", "famid", row.get("famid")).get("famname")));
                out.add(bean);
            }
            out.sort(Comparator.comparing((Map<String, Object> m) -> Backend.str(m.get("startdate"))).reversed());
            return Backend.json(out);
        });
        // type 0: today's attendance of a class; type 1: one student's records
        b.on("schwebappapi.ashx", "10", f -> {
            boolean one = "1".equals(f.get("type"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : b.rows("attendance", r -> Backend.str(r.get("schserid")).equals(f.get("sch"))
                    && Backend.str(r.get("classid")).equals(f.get("classid"))
                    && (one ? Backend.str(r.get("stuserid")).equals(f.get("stuid")) : today(r.get("date"))))) {
                Map<String, Object> bean = Backend.pick(row, "schserid", "classid", "stuserid", "islate", "isleaveearly", "isleave",
                        "leavetype", "truancy", "latetime", "leaveearlytime", "truancytime", "leavename", "remarks");
                Map<String, Object> student = b.first("students", "stuserid", row.get("stuserid"));
                bean.put("stuname", Backend.str(student.get("stuname")));
                bean.put("stuphoto", Backend.str(student.get("stuphoto")));
                out.add(bean);
            }
            if (one) {
                return Backend.json(out);
            }
            Map<String, Object> post = new LinkedHashMap<>();
            post.put("List", out);
            return Backend.post(Collections.singletonList(post));
        });
        // system notices for a school (its own and those for every school), latest first, paged
        b.on("ad_Announcement.ashx", "3", f -> {
            List<Map<String, Object>> notices = b.rows("system_notices", r -> Backend.str(r.get("schserid")).isEmpty()
                    || Backend.str(r.get("schserid")).equals(f.get("schid")));
            notices.sort(Comparator.comparing((Map<String, Object> m) -> Backend.str(m.get("datetime"))).reversed());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : Backend.page(notices, f.get("top"), f.get("pageindex"))) {
                out.add(Backend.pick(row, "serid", "userid", "teaname", "title", "msg", "datetime", "fileurl", "filetype", "htmlurl", "types"));
            }
            return Backend.json(out);
        });
    }

    private static String school(Backend b, Map<String, Object> row) {
        return Backend.str(b.first("classes", "classid", row.get("classid")).get("schserid"));
    }

    private static boolean today(Object date) {
        return Backend.str(date).startsWith(LocalDate.now().toString());
    }
}

/* Backend stand-in: the requests of a school's home-school modules: activities, notices, honours, growth, homework, surveys, daily reports, class circle. */
package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class SchoolApi {
    private static final String A = "adminwebapppi.ashx";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(Backend b) {
        // class activities, newest first, paged; per class; per teacher
        b.on(A, "5", f -> Backend.post(Backend.page(newest(b, "classworks", "schserid", f.get("sch"), "datetime").stream()
                .filter(w -> "all".equals(f.get("ClassID")) || Backend.str(w.get("classid")).equals(f.get("ClassID")))
                .collect(Collectors.toList()), f.get("top"), f.get("pagindex")).stream().map(w -> classWork(b, w)).collect(Collectors.toList())));
        b.on(A, "6", f -> perClass(b, f.get("sch"), newest(b, "classworks", "schserid", f.get("sch"), "datetime"), w -> w.get("classid")));
        b.on(A, "7", f -> Backend.json(perTeacher(b, f.get("sch"), newest(b, "classworks", "schserid", f.get("sch"), "datetime"), "teaserid")));
        // notices
        b.on(A, "8", f -> Backend.json(Backend.page(newest(b, "notices", "schserid", f.get("sch"), "datetime"), f.get("top"), f.get("pagindex")).stream().map(n -> {
            Map<String, Object> out = Backend.pick(n, "serid", "userid", "title", "msg", "datetime", "fileurl", "filetype", "htmlurl", "types");
            out.put("teaname", person(b, n.get("userid"), "T").get("name"));
            return out;
        }).collect(Collectors.toList())));
        b.on(A, "9", f -> perClass(b, f.get("sch"), newest(b, "notices", "schserid", f.get("sch"), "datetime"), n -> n.get("classid")));
        b.on(A, "10", f -> Backend.json(perTeacher(b, f.get("sch"), newest(b, "notices", "schserid", f.get("sch"), "datetime"), "userid")));
        // class honours
        b.on(A, "11", f -> Backend.json(Backend.page(newest(b, "honors", "schserid", f.get("sch"), "editdate"), f.get("top"), f.get("pagindex")).stream().map(h -> {
            Map<String, Object> out = Backend.pick(h, "title", "contents", "imgurl", "editdate");
            out.put("classname", className(b, h.get("classid")));
            out.put("teaname", person(b, h.get("teaserid"), "T").get("name"));
            return out;
        }).collect(Collectors.toList())));
        b.on(A, "12", f -> perClass(b, f.get("sch"), newest(b, "honors", "schserid", f.get("sch"), "editdate"), h -> h.get("classid")));
        b.on(A, "13", f -> Backend.json(perTeacher(b, f.get("sch"), newest(b, "honors", "schserid", f.get("sch"), "editdate"), "teaserid")));
        // growth records; per class; per student, paged
        b.on(A, "15", f -> Backend.json(Backend.page(newest(b, "growths", "schserid", f.get("sch"), "editdate"), f.get("top"), f.get("pagindex")).stream().map(g -> {
            Map<String, Object> out = Backend.pick(g, "serid", "editdate", "imgurl", "title", "contents", "stype");
            out.put("stuname", Backend.str(b.first("students", "stuserid", g.get("stuserid")).get("stuname")));
            out.put("classname", className(b, g.get("classid")));
            return out;
        }).collect(Collectors.toList())));
        b.on(A, "16", f -> perClass(b, f.get("sch"), newest(b, "growths", "schserid", f.get("sch"), "editdate"), g -> g.get("classid")));
        b.on(A, "17", f -> {
            List<Map<String, Object>> growths = newest(b, "growths", "schserid", f.get("sch"), "editdate");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : b.rows("students", "schserid", f.get("sch"))) {
                Map<String, Object> row = Backend.pick(s, "stuname", "stuphoto", "stuserid");
                row.put("usersendcon", count(growths, g -> Backend.str(g.get("stuserid")).equals(s.get("stuserid"))));
                out.add(row);
            }
            return Backend.json(Backend.page(byCount(out, "usersendcon"), f.get("top"), f.get("pagindex")));
        });
        // today's summary and the daily reports
        b.on(A, "20", f -> {
            List<Map<String, Object>> out = new ArrayList<>();
            if (b.first("schools", "SchSerID", f.get("sch")) != null) {
                out.add(daily(b, f.get("sch"), LocalDateTime.now().format(TIME), LocalDate.now().minusDays(1).toString()));
            }
            return Backend.json(out);
        });
        b.on(A, "30", f -> Backend.json(Backend.page(newest(b, "dailies", "schserid", f.get("sch"), "edittime"), f.get("top"), f.get("pageindex")).stream()
                .map(d -> daily(b, f.get("sch"), Backend.str(d.get("edittime")), Backend.str(d.get("edittime")).substring(0, 10))).collect(Collectors.toList())));
        // homework; submissions per class; homework per teacher, paged; one homework's submissions and comments
        b.on(A, "21", f -> perClass(b, f.get("sch"), b.rows("homework_commits", c -> Backend.str(c.get("parentid")).isEmpty()
                && "P".equals(c.get("usertype")) && homework(b, c.get("HWID")) != null), c -> homework(b, c.get("HWID")).get("classid")));
        b.on(A, "24", f -> Backend.json(Backend.page(newest(b, "homeworks", "schserid", f.get("sch"), "edittime"), f.get("top"), f.get("pagindex")).stream().map(h -> {
            Map<String, Object> out = Backend.pick(h, "ID", "Type", "Title", "edittime", "Contents", "Url");
            out.put("Publisher", person(b, h.get("teaserid"), "T").get("name"));
            out.put("ClassName", className(b, h.get("classid")));
            return out;
        }).collect(Collectors.toList())));
        b.on(A, "25", f -> Backend.json(Backend.page(perTeacher(b, f.get("sch"), newest(b, "homeworks", "schserid", f.get("sch"), "edittime"), "teaserid"),
                f.get("top"), f.get("pagindex"))));
        b.on(A, "32", f -> {
            List<Map<String, Object>> commits = b.rows("homework_commits", "HWID", f.get("hwid"));
            commits.sort(Comparator.comparing(c -> time(c.get("edittime"))));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : commits) {
                if (Backend.str(c.get("parentid")).isEmpty()) {
                    Map<String, Object> row = homeworkCommit(b, c);
                    row.put("aclist1", commits.stream().filter(r -> Backend.str(r.get("parentid")).equals(c.get("SerID")))
                            .map(r -> homeworkCommit(b, r)).collect(Collectors.toList()));
                    out.add(row);
                }
            }
            return Backend.post(out);
        });
        // surveys; submissions per class; the questionnaire page
        b.on(A, "26", f -> Backend.json(Backend.page(newest(b, "surveys", "SchSerID", f.get("sch"), "edittime"), f.get("top"), f.get("pagindex")).stream().map(s -> {
            Map<String, Object> out = Backend.pick(s, "SerID", "SchSerID", "title", "edittime");
            out.put("teaname", person(b, s.get("teaserid"), "T").get("name"));
            out.put("classname", className(b, s.get("classid")));
            out.put("count", String.valueOf(b.rows("survey_answers", "qid", s.get("SerID")).size()));
            return out;
        }).collect(Collectors.toList())));
        b.on(A, "22", f -> perClass(b, f.get("sch"), b.rows("survey_answers", a -> b.first("surveys", "SerID", a.get("qid")) != null
                && Backend.str(b.first("surveys", "SerID", a.get("qid")).get("SchSerID")).equals(f.get("sch"))),
                a -> b.rows("students", "stuserid", a.get("stuserid")).stream().map(s -> s.get("classid")).findFirst().orElse("")));
        b.on("ShowQuestionnaire.aspx", "", f -> questionnaire(b, f));
        b.on(A, "27", f -> like(b, f));
        // class circle; per teacher, paged; per class
        b.on(A, "31", f -> Backend.post(Backend.page(newest(b, "classcircles", "schserid", f.get("sch"), "EditDate"), f.get("top"), f.get("pagindex")).stream().map(c -> {
            Map<String, Object> out = Backend.pick(c, "SerID", "userid", "title", "EditDate", "Modular", "url", "schserid", "classid", "UserType");
            Map<String, String> who = person(b, c.get("userid"), Backend.str(c.get("UserType")));
            out.put("TeaName", who.get("name"));
            out.put("userphoto", who.get("photo"));
            out.put("classname", className(b, c.get("classid")));
            return out;
        }).collect(Collectors.toList())));
        b.on(A, "33", f -> Backend.json(Backend.page(perTeacher(b, f.get("sch"), b.rows("classcircles", c -> "T".equals(c.get("UserType"))
                && Backend.str(c.get("schserid")).equals(f.get("sch"))), "userid"), f.get("top"), f.get("pagindex"))));
        b.on(A, "34", f -> perClass(b, f.get("sch"), newest(b, "classcircles", "schserid", f.get("sch"), "EditDate"), c -> c.get("classid")));
    }

    /** A comment on a class activity (t=14, answered through SchoolMoreApi's t=14): a reply to the comment typeid when it is set, else to the activity. */
    static String comment(Backend b, Map<String, String> f) {
        Map<String, Object> work = b.first("classworks", "SerID", f.get("serid"));
        Map<String, String> who = person(b, f.get("uid"), "");
        if (work == null || who.get("name").isEmpty()) {
            return "False";
        }
        String parent = f.getOrDefault("typeid", "");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("workid", f.get("serid"));
        row.put("ParentID", parent);
        row.put("UserSerID", f.get("uid"));
        row.put("UserName", who.get("name"));
        row.put("UserType", who.get("type"));
        row.put("ReMsg", f.getOrDefault("Msg", ""));
        row.put("SendSerID", parent.isEmpty() ? "" : f.get("senduserid"));
        row.put("SendUserName", parent.isEmpty() ? "" : person(b, f.get("senduserid"), "").get("name"));
        row.put("EditTime", LocalDateTime.now().format(TIME));
        synchronized (b) {
            row.put("SerID", String.valueOf(nextId(b.table("classwork_comments"), "SerID")));
            b.table("classwork_comments").add(row);
        }
        return "True";
    }

    /** A like of a class activity (t=27), once per user. */
    private static String like(Backend b, Map<String, String> f) {
        Map<String, Object> work = b.first("classworks", "SerID", f.get("serid"));
        Map<String, String> who = person(b, f.get("uid"), "");
        if (work == null || who.get("name").isEmpty()) {
            return "False";
        }
        synchronized (b) {
            if (b.rows("classwork_likes", l -> Backend.str(l.get("workid")).equals(f.get("serid"))
                    && Backend.str(l.get("UserSerID")).equals(f.get("uid"))).isEmpty()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("workid", f.get("serid"));
                row.put("UserSerID", f.get("uid"));
                row.put("TeaName", who.get("name"));
                row.put("UserType", who.get("type"));
                row.put("EditTime", LocalDateTime.now().format(TIME));
                b.table("classwork_likes").add(row);
            }
        }
        return "True";
    }

    /** A classworks row with its teacher, class, school, comments (replies in aclist1) and likes, as ClassWorkBean. */
    static Map<String, Object> classWork(Backend b, Map<String, Object> w) {
        Map<String, Object> out = Backend.pick(w, "SerID", "datetime", "Modular", "title", "url");
        Map<String, String> teacher = person(b, w.get("teaserid"), "T");
        out.put("type", Backend.str(w.get("Modular")));
        out.put("userid", Backend.str(w.get("teaserid")));
        out.put("TeaName", teacher.get("name"));
        out.put("TeaPhoto", teacher.get("photo"));
        out.put("classname", className(b, w.get("classid")));
        out.put("schname", Backend.str(b.first("schools", "SchSerID", w.get("schserid")).get("SchName")));
        List<Map<String, Object>> all = b.rows("classwork_comments", "workid", w.get("SerID"));
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> c : all) {
            if (Backend.str(c.get("ParentID")).isEmpty()) {
                Map<String, Object> comment = Backend.pick(c, "EditTime", "SerID", "UserName", "ReMsg", "UserSerID", "UserType");
                comment.put("ReUsername", "");
                comment.put("RealSerID", Backend.str(c.get("SerID")));
                comment.put("aclist1", all.stream().filter(r -> Backend.str(r.get("ParentID")).equals(c.get("SerID"))).map(r -> {
                    Map<String, Object> reply = Backend.pick(r, "ParentID", "ReMsg", "SendSerID", "SendUserName", "UserSerID", "SerID", "UserName");
                    reply.put("StaticID", Backend.str(w.get("SerID")));
                    return reply;
                }).collect(Collectors.toList()));
                comments.add(comment);
            }
        }
        out.put("aclist", comments);
        out.put("prlist", b.rows("classwork_likes", "workid", w.get("SerID")).stream().map(l -> {
            Map<String, Object> like = Backend.pick(l, "TeaName", "UserSerID", "UserType");
            like.put("StaticID", Backend.str(w.get("SerID")));
            return like;
        }).collect(Collectors.toList()));
        return out;
    }

    private static Map<String, Object> homeworkCommit(Backend b, Map<String, Object> c) {
        Map<String, Object> out = Backend.pick(c, "SerID", "HWID", "Msg", "Url", "edittime", "userserid", "usertype", "senduserid");
        Map<String, String> who = person(b, c.get("userserid"), Backend.str(c.get("usertype")));
        Map<String, String> to = person(b, c.get("senduserid"), "");
        out.put("UserName", who.get("name"));
        out.put("userphoto", who.get("photo"));
        out.put("sendusername", to.get("name"));
        out.put("senduserphoto", to.get("photo"));
        return out;
    }

    /** One day's report of a school, counted from the records of the day of the given time. */
    /** Counts of edittime's day; visits, users, active rate, likes and comments are counted over usageDay. */
    private static Map<String, Object> daily(Backend b, String sch, String edittime, String usageDay) {
        String day = edittime.substring(0, 10);
        Predicate<Object> on = t -> time(t).startsWith(day);
        Predicate<Object> used = t -> time(t).startsWith(usageDay);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("classactcon", count(b.rows("classworks", "schserid", sch), r -> on.test(r.get("datetime"))));
        out.put("honorcon", count(b.rows("honors", "schserid", sch), r -> on.test(r.get("editdate"))));
        out.put("AnnCon", count(b.rows("notices", "schserid", sch), r -> on.test(r.get("datetime"))));
        out.put("GrowthCon", count(b.rows("growths", "schserid", sch), r -> on.test(r.get("editdate"))));
        out.put("HomWorkCon", count(b.rows("homeworks", "schserid", sch), r -> on.test(r.get("edittime"))));
        out.put("LeaveCon", count(b.rows("student_leaves", "schoolid", sch),
                r -> time(r.get("startdate")).substring(0, 10).compareTo(day) <= 0 && time(r.get("enddate")).substring(0, 10).compareTo(day) >= 0));
        out.put("attcon", String.valueOf(b.rows("attendance", "schserid", sch).stream().filter(r -> on.test(r.get("date")))
                .map(r -> r.get("classid")).distinct().count()));
        List<Map<String, Object>> visits = b.rows("visits", r -> Backend.str(r.get("schserid")).equals(sch) && used.test(r.get("time")));
        long users = visits.stream().map(r -> r.get("userid")).distinct().count();
        long registered = b.rows("registrations", r -> Backend.str(r.get("schserid")).equals(sch)
                && time(r.get("time")).substring(0, 10).compareTo(usageDay) <= 0).size();
        out.put("fwcon", String.valueOf(visits.size()));
        out.put("useNum", String.valueOf(users));
        out.put("strper", String.valueOf(registered == 0 ? 0 : Math.round(users * 1000.0 / registered) / 10.0));
        Predicate<Map<String, Object>> ofSchool = r -> {
            Map<String, Object> work = b.first("classworks", "SerID", r.get("workid"));
            return work != null && Backend.str(work.get("schserid")).equals(sch) && used.test(r.get("EditTime"));
        };
        List<Map<String, Object>> likes = b.rows("classwork_likes", ofSchool);
        List<Map<String, Object>> comments = b.rows("classwork_comments", ofSchool);
        out.put("fampracon", count(likes, r -> "P".equals(r.get("UserType"))));
        out.put("userpracon", String.valueOf(likes.size()));
        out.put("famrecon", count(comments, r -> "P".equals(r.get("UserType"))));
        out.put("userRecon", String.valueOf(comments.size()));
        out.put("edittime", edittime);
        return out;
    }

    private static String questionnaire(Backend b, Map<String, String> f) {
        Map<String, Object> survey = b.first("surveys", "SerID", f.get("qid"));
        if (survey == null || !Backend.str(survey.get("SchSerID")).equals(f.get("schserid"))) {
            return "<html><head><meta charset=\"utf-8\"></head><body><p>问卷不存在</p></body></html>";
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(html(survey.get("title")))
                .append("</title></head><body><h3>").append(html(survey.get("title"))).append("</h3><p>")
                .append(html(person(b, survey.get("teaserid"), "T").get("name"))).append("  ").append(html(className(b, survey.get("classid"))))
                .append("  已提交").append(b.rows("survey_answers", "qid", survey.get("SerID")).size()).append("份</p><form><ol>");
        List<Map<String, Object>> questions = b.rows("survey_questions", "qid", survey.get("SerID"));
        questions.sort(Comparator.comparing(q -> Backend.parse(Backend.str(q.get("no")), 0)));
        for (Map<String, Object> q : questions) {
            html.append("<li><p>").append(html(q.get("question"))).append("</p>");
            for (String option : Backend.str(q.get("options")).split("\\|")) {
                html.append("<label><input type=\"radio\" name=\"q").append(html(q.get("no"))).append("\" value=\"").append(html(option))
                        .append("\">").append(html(option)).append("</label>");
            }
            html.append("</li>");
        }
        return html.append("</ol></form></body></html>").toString();
    }

    /** ClassBean rows: every class of the school with the number of records that belong to it. */
    private static String perClass(Backend b, String sch, List<Map<String, Object>> records, Function<Map<String, Object>, Object> classOf) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : b.rows("classes", "schserid", sch)) {
            Map<String, Object> row = Backend.pick(c, "classid", "classname", "schserid");
            row.put("classcon", count(records, r -> Backend.str(classOf.apply(r)).equals(c.get("classid"))));
            out.add(row);
        }
        return Backend.json(byCount(out, "classcon"));
    }

    /** TeacherBean rows: every teacher of the school with the number of records whose field names them. */
    private static List<Map<String, Object>> perTeacher(Backend b, String sch, List<Map<String, Object>> records, String field) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : b.rows("teachers", "schserid", sch)) {
            Map<String, Object> row = Backend.pick(t, "teaname", "teaphoto", "teaserid");
            row.put("sendcon", count(records, r -> Backend.str(r.get(field)).equals(t.get("teaserid"))));
            out.add(row);
        }
        return byCount(out, "sendcon");
    }

    private static List<Map<String, Object>> byCount(List<Map<String, Object>> rows, String key) {
        rows.sort(Comparator.comparing((Map<String, Object> r) -> Backend.parse(Backend.str(r.get(key)), 0)).reversed());
        return rows;
    }

    private static List<Map<String, Object>> newest(Backend b, String table, String schoolKey, String sch, String dateKey) {
        List<Map<String, Object>> rows = b.rows(table, schoolKey, sch == null ? "\u0000" : sch);
        rows.sort(Comparator.comparing((Map<String, Object> r) -> time(r.get(dateKey))).reversed());
        return rows;
    }

    private static String count(List<Map<String, Object>> rows, Predicate<Map<String, Object>> which) {
        return String.valueOf(rows.stream().filter(which).count());
    }

    private static Map<String, Object> homework(Backend b, Object id) {
        return b.first("homeworks", "ID", id);
    }

    private static String className(Backend b, Object classid) {
        Map<String, Object> c = b.first("classes", "classid", classid);
        return c == null ? "" : Backend.str(c.get("classname"));
    }

    /** Name, photo and type ("T"/"P") of a teacher, a parent or an administrator; type "T" or "P" narrows the search. */
    private static Map<String, String> person(Backend b, Object id, String type) {
        Map<String, String> out = new LinkedHashMap<>();
        Map<String, Object> t = "P".equals(type) ? null : b.first("teachers", "teaserid", id);
        Map<String, Object> p = "T".equals(type) ? null : b.first("parents", "famid", id);
        Map<String, Object> u = "P".equals(type) ? null : b.first("users", "TeaSerID", id);
        out.put("name", t != null ? Backend.str(t.get("teaname")) : p != null ? Backend.str(p.get("famname")) : u != null ? Backend.str(u.get("TrueName")) : "");
        out.put("photo", t != null ? Backend.str(t.get("teaphoto")) : p != null ? Backend.str(p.get("famphoto")) : "");
        out.put("type", p != null && t == null ? "P" : "T");
        return out;
    }

    private static long nextId(List<Map<String, Object>> rows, String key) {
        return rows.stream().mapToLong(r -> Backend.parse(Backend.str(r.get(key)), 0)).max().orElse(0) + 1;
    }

    private static String time(Object value) {
        return Backend.str(value).replace('T', ' ');
    }

    private static String html(Object value) {
        return Backend.str(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

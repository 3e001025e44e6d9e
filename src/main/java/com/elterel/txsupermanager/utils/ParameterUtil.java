/*
 * Builds the XML request bodies sent to the server. Every public method hands getParameterStr a
 * fixed sequence of literal tag fragments and argument values, and getParameterStr appends them
 * after the header from getHeadSB. The shared helpers getAllStr and getAllDetailStr produce the
 * common <channel><t>…</t><sch>…</sch> shape for several callers. The number in <t> picks the
 * operation, and the same number appears in several methods with different child elements, so a
 * body has to be matched to its method rather than to its <t> alone. Only some values in six
 * methods go through escapeXml; every other value is written verbatim.
 */
package com.elterel.txsupermanager.utils;

import android.content.Context;

import com.elterel.txsupermanager.application.Constants;

/**
 * 接口调用参数工具类
 */
public class ParameterUtil {
    /**
     * A new builder is returned on each call, so calls never share a buffer. The header leaves
     * <rss> open, so each caller's last fragment must end with </rss>.
     */
    private static StringBuilder getHeadSB() {
        return new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><rss version=\"2.0\">");
    }

    /**
     * Escapes &, < and > so that free text stays element content. Quotes are left as they are,
     * which element content allows. Example: "a<b&c" becomes "a&lt;b&amp;c". Null stays null, and
     * the StringBuilder in getParameterStr then appends it as the four letters "null".
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Appends the pieces in argument order with no separator, so tags and values must alternate
     * exactly as the caller lists them. Example: getAllStr("18", "ab") passes five pieces and
     * yields the header followed by <channel><t>18</t><sch>ab</sch></channel></rss>.
     */
    private static String getParameterStr(String... childs) {
        StringBuilder sb = getHeadSB();
        for (String str : childs) {
            sb.append(str);
        }
        return sb.toString();
    }

    /**
     * 登录接口参数
     *
     * @param phoneNum
     * @param password
     * @return
     */
    public static String getLoginStr(String phoneNum, String password) {
        // Only the <t> value differs from getNewLoginStr (1 here, 3 there). Example: phone "138"
        // and password "a&b" give <tel>138</tel><pwd>a&amp;b</pwd>.
        return getParameterStr("<channel><t>1</t><tel>", escapeXml(phoneNum), "</tel><pwd>", escapeXml(password), "</pwd></channel></rss>");
    }

    /**
     * 新校讯通平台登录接口参数
     *
     * @param phoneNum
     * @param password
     * @return
     */
    public static String getNewLoginStr(String phoneNum, String password) {
        return getParameterStr("<channel><t>3</t><tel>", escapeXml(phoneNum), "</tel><pwd>", escapeXml(password), "</pwd></channel></rss>");
    }

    /**
     * 修改密码接口参数
     *
     * @param types
     * @param phoneNum
     * @param password
     * @return
     */
    public static String getchangePwStr(String types, String phoneNum, String password) {
        // Writes <types> ahead of <tel> and <pwd> under <t>5</t>. All three values are escaped, so
        // a password containing & is sent as &amp;.
        return getParameterStr("<channel><t>5</t><types>", escapeXml(types), "</types><tel>", escapeXml(phoneNum), "</tel><pwd>", escapeXml(password), "</pwd></channel></rss>");
    }

    /**
     * 学校接口参数
     *
     * @param superType
     * @param uppcode
     * @return
     */
    public static String getHadBellSchoolStr(String superType, String uppcode) {
        // The element order is the reverse of the parameter order: uppcode goes into <UpperCode>
        // first, then superType into <SuperType>. Both are written unescaped, so they must not
        // contain &, < or >.
        return getParameterStr("<channel><t>2</t><UpperCode>", uppcode, "</UpperCode><SuperType>",
                superType, "</SuperType></channel></rss>");
    }

    /**
     * 请求获取学校的模块
     *
     * @param schoolID 学校id
     * @return
     */
    public static String getSchoolModuleStr(String schoolID) {
        // Sends <t>3</t> with <schid>. The same number is used by getNewLoginStr,
        // getOfficeNoticeMonthStr and getSchoolNotice with different children.
        return getParameterStr("<channel><t>3</t><schid>", schoolID, "</schid></channel></rss>");
    }

    /**
     * 请求获取所有（学校、班级、个人）的考勤工作量统计
     *
     * @param upperCode 获取类型
     * @param timeType 年月
     * @return
     */
    public static String getAllStatisticStr(String upperCode, String timeType) {
        // timeType is written before upperCode even though the parameters come in the other order.
        // getAllSchoolComeStr builds the same shape with <t>5</t>.
        return getParameterStr("<channel><t>4</t><TimeType>", timeType, "</TimeType><UpperCode>", upperCode, "</UpperCode></channel></rss>");
    }

    /**
     * 获取所有（学校、班级、个人）的出勤状况
     *
     * @param upperCode 获取类型
     * @param timeType 年月
     * @return
     */
    public static String getAllSchoolComeStr(String upperCode, String timeType) {
        return getParameterStr("<channel><t>5</t><TimeType>", timeType, "</TimeType><UpperCode>", upperCode, "</UpperCode></channel></rss>");
    }

    /**
     * 请求获取家长关注
     *
     * @param type 获取类型
     * @return
     */
    public static String getAllLiveStatisticsStr(String type) {
        // The single argument is written into <UpperCode>, not into an element named after it.
        return getParameterStr("<channel><t>6</t><UpperCode>", type, "</UpperCode></channel></rss>");
    }

    /**
     * 请求获取考勤情况的工作量的统计
     *
     * @param schoolID 学校id
     * @param time     年月
     * @return
     */
    public static String getStatisticsStr(String schoolID, String time) {
        // Unlike most methods, these elements sit directly under <rss> with no <channel> wrapper,
        // as in getUpdateStr and getCommitFeedbackStr. The time value goes into <types>.
        return getParameterStr("<t>4</t><schid>", schoolID, "</schid><types>", time, "</types></rss>");
    }

    public static String getParentFollowStr(String sch) {
        // Sends <t>4</t> with <sch> only. getTitleImages produces the same body, but builds its
        // header inline.
        return getParameterStr("<channel><t>4</t><sch>", sch, "</sch></channel></rss>");
    }

    public static String getStudentFocusStr(String sch, String classID) {
        // getDailyStr also sends <t>20</t> through getAllStr, but here a <class> element follows
        // <sch>.
        return getParameterStr("<channel><t>20</t><sch>", sch, "</sch><class>", classID, "</class></channel></rss>");
    }

    public static String getStudentAllFollow(String stu, String sch) {
        // stu is written before sch, matching the parameter order.
        return getParameterStr("<channel><t>12</t><stu>", stu, "</stu><sch>", sch, "</sch></channel></rss>");
    }

    public static String getClassWorkStr(String sch, String page) {
        // Paged request: <top> always holds Constants.PAGESIZE and page goes into <pagindex>,
        // spelled without the e used by the pageindex methods. <ClassID> is fixed to all.
        return getParameterStr("<channel><t>5</t><sch>", sch, "</sch><top>", String.valueOf(Constants.PAGESIZE), "</top><pagindex>", page, "</pagindex><ClassID>all</ClassID></channel></rss>");
    }

    public static String getClassWorkStatisticStr(String sch) {
        return getParameterStr("<channel><t>6</t><sch>", sch, "</sch></channel></rss>");
    }

    public static String getPersonalWorkStatisticStr(String sch) {
        return getParameterStr("<channel><t>7</t><sch>", sch, "</sch></channel></rss>");
    }

    public static String getAllNoticeStr(String sch, String page) {
        // Same paging layout as getClassWorkStr, with <t>8</t> and no <ClassID>.
        return getParameterStr("<channel><t>8</t><sch>", sch, "</sch><top>", String.valueOf(Constants.PAGESIZE), "</top><pagindex>", page, "</pagindex></channel></rss>");
    }

    public static String getClassNoticeStatisticStr(String sch) {
        return getParameterStr("<channel><t>9</t><sch>", sch, "</sch></channel></rss>");
    }

    public static String getTeacherNoticeStatisticStr(String sch) {
        return getParameterStr("<channel><t>10</t><sch>", sch, "</sch></channel></rss>");
    }

    public static String getClassCourseStr(String sch) {
        // <t>14</t> is shared with getSendClassWorkStr, which adds many more children.
        return getParameterStr("<channel><t>14</t><sch>", sch, "</sch></channel></rss>");
    }

    public static String getAllHonorStr(String sch, String page) {
        // Sends <t>11</t>, paged with Constants.PAGESIZE in <top> and page in <pagindex>.
        return getParameterStr("<channel><t>11</t><sch>", sch, "</sch><top>", String.valueOf(Constants.PAGESIZE), "</top><pagindex>", page, "</pagindex></channel></rss>");
    }

    public static String getClassHonorStatisticStr(String sch) {
        return getParameterStr("<channel><t>12</t><sch>", sch, "</sch></channel></rss>");
    }

    public static String getTeacherHonorStatisticStr(String sch) {
        return getParameterStr("<channel><t>13</t><sch>", sch, "</sch></channel></rss>");
    }

    public static String getAllGrowthStr(String sch, String page) {
        // Sends <t>15</t>, paged with the <pagindex> spelling.
        return getParameterStr("<channel><t>15</t><sch>", sch, "</sch><top>", String.valueOf(Constants.PAGESIZE), "</top><pagindex>", page, "</pagindex></channel></rss>");
    }

    /**
     * 校讯通
     * * <t>1</t><uppcode>老师id 或者代预留码</uppcode>
     * * <top>10</top><pageindex>0</pageindex></channel>
     */
    public static String getTXAllClassWork(String uppcode, String page) {
        // This paged body spells the index tag <pageindex>, unlike the <pagindex> of
        // getAllGrowthStr. A new paged method has to copy the tag from the method with the
        // matching layout. uppcode is written unescaped.
        return getParameterStr("<channel><t>1</t><uppcode>", uppcode, "</uppcode><top>", String.valueOf(Constants.PAGESIZE), "</top><pageindex>", page, "</pageindex></channel></rss>");
    }

    /**
     * <t>2</t><uppcode>学生id 或者代预留码</uppcode> 成长记录
     * * <top>10</top><pageindex>0</pageindex></channel>
     */
    public static String getTXAllGrowthRecord(String uppcode, String page) {
        // Same layout as getTXAllClassWork, with <t>2</t>.
        return getParameterStr("<channel><t>2</t><uppcode>", uppcode, "</uppcode><top>", String.valueOf(Constants.PAGESIZE), "</top><pageindex>", page, "</pageindex></channel></rss>");
    }

    public static String getClassGrowthStatisticStr(String sch) {
        return getParameterStr("<channel><t>16</t><sch>", sch, "</sch></channel></rss>");
    }

    public static String getAllStudentGrowthStatisticStr(String sch, String page) {
        // Sends <t>17</t>, paged with <pagindex>.
        return getParameterStr("<channel><t>17</t><sch>", sch, "</sch><top>", String.valueOf(Constants.PAGESIZE), "</top><pagindex>", page, "</pagindex></channel></rss>");
    }

    /**
     * 请求更新地址
     *
     * @param versionCode 版本号
     * @param appNme      app名称
     * @return
     */
    public static String getUpdateStr(String versionCode, String appNme) {
        // No <channel> wrapper: <code> and <type> go directly under <rss> and are appended
        // unescaped.
        return getParameterStr("<code>", versionCode, "</code><type>", appNme, "</type></rss>");
    }

    /**
     * 判断获取升旗仪式的类型，是获取学校对应的，班级对应的，个人对应的
     *
     * @param sch 代预留码
     * @return
     */
    public static String getAllAttendance(String sch) {
        // Delegates to getAllStr, so the body is <channel><t>18</t><sch>…</sch></channel></rss>.
        // The getAllStr callers below differ only in that number.
        return getAllStr("18", sch);
    }

    /**
     * 请求班级请假的统计
     *
     * @param sch 代预留码
     * @return
     */
    public static String getAllLeaveStr(String sch) {
        return getAllStr("19", sch);
    }

    /**
     * 请求获取请假通知
     *
     * @param sch
     * @return
     */
    public static String getDailyStr(String sch) {
        // Sends <t>20</t> through getAllStr. getStudentFocusStr uses the same number with an extra
        // <class> element.
        return getAllStr("20", sch);
    }

    public static String getAllDaily(String sch, String page) {
        // Sends <t>30</t>, paged with the <pageindex> spelling.
        return getParameterStr("<channel><t>30</t><sch>", sch, "</sch><top>", String.valueOf(Constants.PAGESIZE), "</top><pageindex>", page, "</pageindex></channel></rss>");
    }

    /**
     * 请求班级作业的统计
     *
     * @param sch
     * @return
     */
    public static String getAllHomeWorkStatisticsStr(String sch) {
        return getAllStr("21", sch);
    }

    /**
     * 获取作业列表
     *
     * @param sch
     * @param page
     * @return
     */
    public static String getAllHomeworkStr(String sch, String page) {
        // Sends <t>24</t>, paged with <pagindex>.
        return getParameterStr("<channel><t>24</t><sch>", sch, "</sch><top>", String.valueOf(Constants.PAGESIZE), "</top><pagindex>", page, "</pagindex></channel></rss>");
    }

    /**
     * 请求教师发布作业信息的统计
     *
     * @param sch
     * @param page
     * @return
     */
    public static String getTeacherHomeworkStatisticStr(String sch, String page) {
        // Same shape as getAllHomeworkStr with <t>25</t>. page is still written into <pagindex>.
        return getParameterStr("<channel><t>25</t><sch>", sch, "</sch><top>", String.valueOf(Constants.PAGESIZE), "</top><pagindex>", page, "</pagindex></channel></rss>");
    }

    /**
     * 请求发问统计
     *
     * @param sch
     * @return
     */
    public static String getAllQuestionFindStr(String sch) {
        // Sends <t>22</t> via getAllStr. The two-argument overload below sends <t>26</t> instead.
        return getAllStr("22", sch);
    }

    /**
     * 请求教师发布圈子信息的统计
     *
     * @param sch
     * @return
     */
    public static String getAllClassCircleFindStr(String sch) {
        // Sends <t>34</t> via getAllStr.
        return getAllStr("34", sch);
    }

    /**
     * 请求班级请假的详情
     *
     * @param sch
     * @param classId
     * @return
     */
    public static String getAllLeaveDetailStr(String sch, String classId) {
        // getAllDetailStr adds classId as <cla>, here under <t>23</t>.
        return getAllDetailStr("23", sch, classId);
    }

    public static String getAllQuestionFindDetailStr(String sch, String classId) {
        // Sends <t>25</t>, the same number getTeacherHomeworkStatisticStr sends with paging
        // children.
        return getAllDetailStr("25", sch, classId);
    }


    /**
     * Overload of getAllQuestionFindStr(String) that uses t 26 and adds paging. page is written
     * into <pagindex>.
     */
    public static String getAllQuestionFindStr(String sch, String page) {
        return getParameterStr("<channel><t>26</t><sch>", sch, "</sch><top>", String.valueOf(Constants.PAGESIZE), "</top><pagindex>", page, "</pagindex></channel></rss>");
    }

    /**
     * t is spliced in as text, so callers pass the number as a string such as "19". It is not
     * escaped.
     */
    private static String getAllStr(String t, String sch) {
        return getParameterStr("<channel><t>", t, "</t><sch>", sch, "</sch></channel></rss>");
    }

    private static String getAllDetailStr(String t, String sch, String classId) {
        // The class value goes into <cla>, not the <class>, <classid> or <ClassID> used by other
        // methods.
        return getParameterStr("<channel><t>", t, "</t><sch>", sch, "</sch><cla>", classId, "</cla></channel></rss>");
    }

    /**
     * 请求获取当天考勤情况
     *
     * @param sch
     * @param classId
     * @return
     */
    public static String getToadyAttendanceStr(String sch, String classId) {
        // Whole-class query: it sends <type>0</type>, the literal usertype T and an empty <stuid>.
        // getOneAttendanceStr sends the same body with <type>1</type> and a student id.
        return getParameterStr("<channel><t>10</t><sch>", sch, "</sch><classid>", classId, "</classid><type>0</type><usertype>", "T", "</usertype><stuid></stuid></channel></rss>");
    }

    /**
     * 请求获取当个学生当天考勤
     *
     * @param sch
     * @param classId
     * @param stuserid
     * @return
     */
    public static String getOneAttendanceStr(String sch, String classId, String stuserid) {
        // The fragments "</type" and "><usertype>T</usertype><stuid>" join to
        // "</type><usertype>T</usertype><stuid>", so the output is well formed even though the
        // split falls inside a tag.
        return getParameterStr("<channel><t>10</t><sch>", sch, "</sch><classid>", classId, "</classid><type>1</type", "><usertype>T</usertype><stuid>", stuserid, "</stuid></channel></rss>");
    }

    /**
     * 请求异常反馈
     *
     * @param context   上下文
     * @param flag      标志位
     * @param schid     学校的id
     * @param fcontent  反馈的文本信息
     * @param baseStr   图片信息
     * @param uid       用户的id
     * @param mobileStr 手机信息
     * @param cityName  城市信息
     * @return
     */
    public static String getCommitFeedbackStr(Context context, String flag, String schid, String fcontent, String baseStr, String uid, String mobileStr, String cityName, String phoenNmuber) {
        // context is used only to read the local IP address for <fIP>. fcontent, mobileStr,
        // cityName and the phone number are escaped, while flag, schid, baseStr and uid are
        // written verbatim. <classid> is always sent empty, and like getStatisticsStr there is no
        // <channel> wrapper.
        return getParameterStr("<t>4</t><ftype>", flag, "</ftype><classid></classid><schid>", schid, "</schid><fcontent>", escapeXml(fcontent), "</fcontent><fimg>", baseStr, "</fimg><fIP>", Utils.getLocalIpAddress(context),
                "</fIP><fperson>", uid, "</fperson><mobileName>", escapeXml(mobileStr), "</mobileName><farea>", escapeXml(cityName), "</farea><tel>", escapeXml(phoenNmuber), "</tel></rss>");
    }

    /**
     * @param notice_type 通知的类别  备注：不存储数据库 100
     * @param sch         学校id
     * @param uid         用户id
     * @param title       标题
     * @param msg         信息
     * @param base64      图片信息
     * @param sendtouser  发送给的用户类型 0全校 1学生 2老师
     * @param serid       通知的类型①普通通知②紧急通知 ③调课通知  ④请假通知
     * @return
     */
    public static String getSendSchNoticeStr(String notice_type, String sch, String uid, String title, String msg, String base64, String sendtouser, String serid) {
        // notice_type is written into <filetype>. title and msg are escaped; base64 is not, and
        // Base64 text contains none of &, < or >. <t>27</t> is also used by getLikeClassWorkStr
        // with different children.
        return getParameterStr("<channel><t>27</t><sch>", sch, "</sch><uid>", uid, "</uid><title>", escapeXml(title), "</title><filetype>", notice_type, "</filetype><msg>",
                escapeXml(msg), "</msg><base64>", base64, "</base64><SendToUser>", sendtouser, "</SendToUser><serid>", serid, "</serid></channel></rss>");
    }

    /**
     * @return <rss version="2.0"><channel><t>29</t></channel></rss>
     */
    public static String getQueryEmergencyStr() {
        return getParameterStr("<channel><t>29</t></channel></rss>");
    }

    /**
     * 请求班级作业的赞
     *
     * @param serid
     * @param schid
     * @param uid
     * @param senduserid
     * @return
     */
    public static String getLikeClassWorkStr(String serid, String schid, String uid, String senduserid) {
        // The pieces "</class><uid" and ">" join to "</class><uid>". <class> is always all.
        return getParameterStr("<channel><t>27</t><serid>", serid, "</serid><sch>", schid, "</sch><class>", "all", "</class><uid", ">", uid, "</uid><senduserid>", senduserid, "</senduserid></channel></rss>");
    }

    /**
     * 发表评论接口
     *
     * @param schid      学校id
     * @param userid     用户id
     * @param serid      评论的id
     * @param senduserid 被评论的id
     * @param contend    评论的内容
     * @param replyna    评论的类型
     * @param replyid    被评论的内容的id
     * @return
     */
    public static String getSendClassWorkStr(String userid, String schid, String serid, String senduserid, String contend, String replyna, String replyid) {
        // userid goes into <uid>, contend into the escaped <Msg>, replyna into <preid> and replyid
        // into <typeid>. The signature takes userid before schid, although the element order puts
        // <sch> first.
        return getParameterStr("<channel><t>14</t><sch>", schid, "</sch><class>all</class><uid>", userid, "</uid><senduserid>",
                senduserid, "</senduserid><serid>", serid, "</serid><Msg>", escapeXml(contend), "</Msg><preid>", replyna, "</preid><typeid>", replyid,
                "</typeid></channel></rss>");
    }

    public static String getAllClassCircleStr(String sch, String page) {
        // Sends <t>31</t>, paged with <pagindex>.
        return getParameterStr("<channel><t>31</t><sch>", sch, "</sch><top>", String.valueOf(Constants.PAGESIZE), "</top><pagindex>", page, "</pagindex></channel></rss>");
    }

    public static String getTeacherClassCircleStatisticStr(String sch, String page) {
        // Sends <t>33</t>, with the same paged layout as getAllClassCircleStr.
        return getParameterStr("<channel><t>33</t><sch>", sch, "</sch><top>", String.valueOf(Constants.PAGESIZE), "</top><pagindex>", page, "</pagindex></channel></rss>");
    }

    /**
     * 获取作业情况接口
     *
     * @param hwid 作业的id
     * @return
     */
    public static String getHomeWorkCommitStr(String hwid) {
        // Sends only <hwid> under <t>32</t>.
        return getParameterStr("<channel><t>32</t><hwid>", hwid, "</hwid></channel></rss>");
    }

    /**
     * 获取办公室的通知
     *
     * @param schoolid
     * @param page
     * @return <channel><t>2</t><schid>mcc</schid><top>15</top><pageindex>0</pageindex></channel></rss>
     */
    public static String getOfficeAllNoticeStr(String schoolid, String page) {
        // Office bodies use <schid> and a fixed <top>15</top> rather than Constants.PAGESIZE. page
        // goes into <pageindex>.
        return getParameterStr("<channel><t>2</t><schid>", schoolid, "</schid><top>15</top><pageindex>", String.valueOf(page), "</pageindex></channel></rss>");
    }

    /**
     * 获取办公室通知的月份
     *
     * @param schoolid
     * @return
     */
    public static String getOfficeNoticeMonthStr(String schoolid) {
        // Sends <t>3</t> with only <schid>.
        return getParameterStr("<channel><t>3</t><schid>", schoolid, "</schid></channel></rss>");
    }


    /**
     * 获取办公室的事务安排
     *
     * @param schoolid
     * @return <channel><t>4</t><schid>mcc</schid></channel></rss>
     */
    public static String getOfficeSchedulerMonthStr(String schoolid) {
        return getParameterStr("<channel><t>4</t><schid>", schoolid, "</schid></channel></rss>");
    }

    /**
     * 获取办公室的紧急通知
     *
     * @param schoolid
     * @param page
     * @return <channel><t>6</t><schid>btxs</schid><top>15</top><pageindex>0</pageindex></channel></rss>
     */
    public static String getOfficeEmergencyStr(String schoolid, String page) {
        // Same as getOfficeAllNoticeStr, with <t>6</t>.
        return getParameterStr("<channel><t>6</t><schid>", schoolid, "</schid><top>15</top><pageindex>", String.valueOf(page), "</pageindex></channel></rss>");
    }

    public static String getOfficeEmergencyTypeStr(String schoolid, String page) {
        return getParameterStr("<channel><t>7</t><schid>", schoolid, "</schid></channel></rss>");
    }

    public static String getOfficeEmergencyMonthStr(String schoolid) {
        return getParameterStr("<channel><t>5</t><schid>", schoolid, "</schid></channel></rss>");
    }

    /**
     * 请求获取调课通知
     *
     * @param schoolid
     * @param page
     * @return <channel><t>9</t><schid>btxs</schid><top>15</top><pageindex>0</pageindex></channel></rss>
     */
    public static String getOfficeLLeaveStr(String schoolid, String page) {
        // Sends <t>9</t> with the fixed page size 15.
        return getParameterStr("<channel><t>9</t><schid>", schoolid, "</schid><top>15</top><pageindex>", String.valueOf(page), "</pageindex></channel></rss>");
    }

    /**
     * 获取调课通知的月份
     *
     * @param schoolid
     * @return
     */
    public static String getOfficeLeaveMonthStr(String schoolid) {
        return getParameterStr("<channel><t>8</t><schid>", schoolid, "</schid></channel></rss>");
    }

    /**
     * 获取所有的模块信息
     *
     * @param userid
     * @param schoolid
     * @param usertype
     * @return
     */
    public static String getAllModularStr(String userid, String schoolid, String usertype) {
        // The element order is userid, usertype, schid, which differs from the parameter order
        // userid, schoolid, usertype.
        return getParameterStr("<channel><t>1</t><userid>", userid, "</userid><usertype>", usertype, "</usertype><schid>", schoolid, "</schid></channel></rss>");
    }

    public static String getTitleImages(String schId) {
        // Builds the same header as getHeadSB by hand, so a header change has to be made here as
        // well.
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><rss version=\"2.0\"><channel><t>4</t><sch>" + schId + "</sch></channel></rss>";
    }

    public static String getSchoolNotice(String schoolid, String page) {
        // The tag text and values after schoolid are concatenated into one argument. The result
        // matches the other paged bodies, with Constants.PAGESIZE in <top> and page in
        // <pageindex>.
        return getParameterStr("<channel><t>3</t><schid>", schoolid, "</schid><top>" + Constants.PAGESIZE + "</top><pageindex>" + page + "</pageindex>" + "</channel></rss>");

    }
}

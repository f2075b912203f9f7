/*
 * Holds relative web page paths. Most end in a query key and '=', so callers append the id or
 * token: matchDetail + "7" gives "match/matchDetail.do?matchId=7". PROTOCOL, matchApply and
 * shareDownload take no parameter. The fields are public static and not final, so any code may
 * reassign them.
 */
package com.dallaro.createyouth.http.config;

public class H5Url {

    public static String PROTOCOL="common/userProtocol.do";
    //创新创业赛项详情

    public static String matchDetail="match/matchDetail.do?matchId=";
    //项目报名

    public static String matchApply="proFilling/step1.do";
    //项目详情

    public static String projectDetail="project/projectDetail.do?projectId=";

    //我的主页

    public static String myHome="user/myHomepage.do?userToken=";

    //专家详情

    public static String expertDetail="expert/expertDetail.do?expertId=";
    //新闻详情

    public static String newsDetail="news/newsDetail.do?newsId=";
    //园区详情

    public static String parkDetail="park/parkDetail.do?parkId=";
    //我的组织详情

    public static String myOrgDetail="org/myOrgDetail.do?orgId=";
    //他人用户详情

    public static String userDetail="/user/userDetail.do?userId=";

    //APP分享下载
    public static String shareDownload="common/shareDownload.do";
    //组织详情
    public static String orgDetail="org/orgDetail.do?orgId=";

    //信用单位列表
    public static String orgUserList="/org/orgUserList.do?orgId=";



}

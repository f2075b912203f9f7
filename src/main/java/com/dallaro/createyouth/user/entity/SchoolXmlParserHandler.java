package com.dallaro.createyouth.user.entity;

/**
 * Reads schoolData.xml: each province holds school elements, kept as its city list.
 */
public class SchoolXmlParserHandler extends XmlParserHandler {

    @Override
    protected String cityTag() {
        return "school";
    }
}

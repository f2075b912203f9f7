/*
 * Builds a province → city → district tree as SAX start-element events arrive. The most recent
 * province and city are kept as the parents of the elements that follow them. Each element's first
 * attribute becomes its id and its second its name, and elements with other names are ignored.
 * Subclasses can change only the city tag name, and getDataList returns the live list, so parsing
 * more documents with one handler appends to it.
 */
package com.dallaro.createyouth.user.entity;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler for province/city/district region files; on each element attribute 0 is the id and
 * attribute 1 the name.
 */
public class XmlParserHandler extends DefaultHandler {
    private List<ProvinceModel> provinceList = new ArrayList<ProvinceModel>();
    private ProvinceModel provinceModel;
    private CityModel cityModel;

    public List<ProvinceModel> getDataList() {
        return provinceList;
    }

    /**
     * Overriding this lets the handler read files whose second level uses another element name;
     * province and district handling stay the same.
     */
    protected String cityTag() {
        return "city";
    }

    @Override
    public void startElement(String uri, String localName, String qName,
            Attributes attributes) throws SAXException {
        if (qName.equals("province")) {
            provinceModel = new ProvinceModel();
            // getValue returns null for an index past the last attribute, so an element with a
            // single attribute gets a null name.
            provinceModel.setId(attributes.getValue(0));
            provinceModel.setName(attributes.getValue(1));
            provinceList.add(provinceModel);
        } else if (qName.equals(cityTag())) {
            cityModel = new CityModel();
            cityModel.setId(attributes.getValue(0));
            cityModel.setName(attributes.getValue(1));
            // A city element that comes before any province finds provinceModel null and throws
            // NullPointerException; a district before any city fails the same way.
            provinceModel.getCityList().add(cityModel);
        } else if (qName.equals("district")) {
            DistrictModel districtModel = new DistrictModel();
            districtModel.setId(attributes.getValue(0));
            districtModel.setName(attributes.getValue(1));
            cityModel.getDistrictList().add(districtModel);
        }
    }
}

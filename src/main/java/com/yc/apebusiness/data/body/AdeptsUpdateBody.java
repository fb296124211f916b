package com.yc.apebusiness.data.body;

import com.yc.apebusiness.data.bean.Adept;
import java.util.List;

/**
 * 更新作者擅长
 * <p>
 * The whole list replaces the author's adepts.
 */
public class AdeptsUpdateBody {

    private List<Adept> adepts;

    public AdeptsUpdateBody(List<Adept> adepts) {
        this.adepts = adepts;
    }

    public List<Adept> getAdepts() {
        return adepts;
    }

    public void setAdepts(List<Adept> adepts) {
        this.adepts = adepts;
    }
}

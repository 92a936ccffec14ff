/*
 * Small stand-in for LitePal's query object (org.litepal.crud.ClusterQuery), written for this app
 * from its calls: DataSupport.where(..).findFirst(..) and DataSupport.order(..).limit(..).find(..).
 */
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {

    /** conditions[0] is the where clause with ? marks, the rest are its values (bound, not pasted) */
    String[] mConditions;
    /** order and limit text come from the app's own code and go into the SQL as they are */
    String mOrderBy;
    String mLimit;

    ClusterQuery() {
    }

    public ClusterQuery limit(int value) {
        mLimit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, mConditions, mOrderBy, mLimit);
    }

    /** 第一条: the row with the smallest id (the app calls it after where(..), without an order) */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = DataSupport.query(modelClass, mConditions, "id", "1");
        return list.isEmpty() ? null : list.get(0);
    }
}

/*
 * Feeds a list widget exactly twelve RateView rows. Each row is given its position and the
 * matching entry of the DAO's pair rate list, or null when no DAO has been set. getItem and
 * getItemId carry no data.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.evvofen.RateView;

import jp.co.belvarix.fxdemo.data.dao.FinancePairRateListDao;

public class PairRateAdapter extends BaseAdapter {
    FinancePairRateListDao listDao;

    public void setListDao(FinancePairRateListDao listDao){
        this.listDao = listDao;
    }

    @Override
    public int getCount() {
        // The row count is fixed, so once a DAO is set its list needs at least 12 entries, or
        // get(position) throws.
        return 12;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is updated in place rather than replaced, so it must be a RateView.
        if(convertView!=null){
            ((RateView) convertView).setRate(position, (listDao!=null && listDao.getPairRateList(). get(position)!=null) ? listDao.getPairRateList(). get(position)  : null);
            return convertView;
        }
        RateView rateView = new RateView(parent.getContext());
        rateView.setRate(position, (listDao!=null && listDao.getPairRateList(). get(position)!=null) ? listDao.getPairRateList(). get(position)  : null);
        return rateView;
    }
}

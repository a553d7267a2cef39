// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: the in-app purchase order.
package com.xm.ark.base.services.function;

public class FunctionInnerBuy {
    public static class OrderConfig {
        private int commodityNum;
        private String commodityID;

        public int getCommodityNum() {
            return commodityNum;
        }

        public void setCommodityNum(int commodityNum) {
            this.commodityNum = commodityNum;
        }

        public String getCommodityID() {
            return commodityID;
        }

        public void setCommodityID(String commodityID) {
            this.commodityID = commodityID;
        }
    }
}

/*
 * Request body for placing an order: a list of SelectedProducts groups, each holding Product
 * entries that carry only a product id. The nesting decides the shape of the body, so an order for
 * products 3 and 7 from one shop is one group holding two Products.
 */
package com.yc.apebusiness.data.body;

import java.util.List;

/**
 * 订单提交
 * <p>
 * One SelectedProducts per shop, each listing the chosen products by id.
 */
public class OrderPostBody {

    private List<SelectedProducts> selected_products;

    public OrderPostBody(List<SelectedProducts> selected_products) {
        this.selected_products = selected_products;
    }

    public List<SelectedProducts> getSelected_products() {
        return selected_products;
    }

    public void setSelected_products(List<SelectedProducts> selected_products) {
        this.selected_products = selected_products;
    }

    public static class SelectedProducts {

        private List<Product> products;

        public SelectedProducts(List<Product> products) {
            this.products = products;
        }

        public List<Product> getProducts() {
            return products;
        }

        public void setProducts(List<Product> products) {
            this.products = products;
        }

        public static class Product {

            /**
             * Only the id is sent; the body carries no price or quantity.
             */
            private int id;

            public Product(int id) {
                this.id = id;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}

/*
 * Read-only tree describing a user-center screen: a header with background, photo, text styles,
 * icons and account entries, an order block, and two blocks of the same Service type (equity and
 * service), each holding a title and a menu list. One Data type is the shared item shape for
 * account entries, icons, titles and menu entries, and each item may carry a Link. Every class
 * here exposes only getters, so an instance built with new returns null, false or 0 throughout.
 * Every class in the tree implements Serializable.
 */
package com.seldelin.hlga.mvp.bean.decoration;

import com.seldelin.hlga.mvp.bean.home.HomeItemDat;

import java.io.Serializable;
import java.util.List;

public class UserCenter implements Serializable {
    /**
     * Typed as Service, the same class as the service field, so both blocks have the same menus,
     * title and visible fields and can be read by the same code.
     */
    private Service equity;
    private Header header;
    private Order order;
    private Service service;

    /**
     * Shared item shape for AccountInfo, CustomerIcon, SetIcon, SpecialStarLink, Service.Title and
     * Service.Menus. Nothing in this class requires any field to be present, so each String or
     * Link getter may return null, and the primitive fields read false or 0 when unset.
     */
    public static class Data implements Serializable {
        private String icon;
        private String id;
        private Link link;
        private String name;
        private String subName;
        /**
         * type and value are free-form Strings; no enum or check here limits what they hold.
         */
        private String type;
        private String value;
        /**
         * A primitive, so an unset flag reads false rather than null.
         */
        private boolean enabled;
        private String titleBg;
        /**
         * An int, so an unset height reads 0; titleBg has no paired width field.
         */
        private int titleBgHeight;

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public Link getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public String getSubName() {
            return subName;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public String getTitleBg() {
            return titleBg;
        }

        public int getTitleBgHeight() {
            return titleBgHeight;
        }
    }

    /**
     * Each header part is a small wrapper whose data field holds the values, so reaching a value
     * takes two steps, for example getUserName().getData().getColor(), and either step may be
     * null.
     */
    public static class Header implements Serializable {
        private Header.AccountInfo accountInfo;
        private Header.BG bg;
        private Header.CompanyName companyName;
        private Header.CustomerIcon customerIcon;
        private Header.Photo photo;
        private Header.SetIcon setIcon;
        private Header.SpecialStarLink specialStarLink;
        private Header.UserName userName;

        public static class AccountInfo implements Serializable {
            /**
             * A list of Data rather than a single item; it may be null or empty, and nothing here
             * limits its length.
             */
            private List<Data> data;

            public List<Data> getData() {
                return data;
            }
        }

        public static class BG implements Serializable {
            private Header.BG.BgData data;

            /**
             * The three gradient fields are start, middle and end stops kept as Strings; nothing
             * here parses them as colours or checks them against bgType.
             */
            public static class BgData implements Serializable {
                private String bgType;
                private String icon;
                private String gradientStart;
                private String gradientMiddle;
                private String gradientEnd;

                public String getBgType() {
                    return bgType;
                }

                public String getIcon() {
                    return icon;
                }

                public String getGradientStart() {
                    return gradientStart;
                }

                public String getGradientMiddle() {
                    return gradientMiddle;
                }

                public String getGradientEnd() {
                    return gradientEnd;
                }
            }

            public Header.BG.BgData getData() {
                return data;
            }
        }

        public static class CompanyName implements Serializable {
            /**
             * Uses TextStyle, the same type as UserName.data, so both texts carry only a colour.
             */
            private Header.TextStyle data;

            public Header.TextStyle getData() {
                return data;
            }
        }

        public static class CustomerIcon implements Serializable {
            private Data data;

            public Data getData() {
                return data;
            }
        }

        public static class Photo implements Serializable {
            private Header.Photo.PhotoData data;

            /**
             * icon and align are plain Strings; no set of allowed align values is defined here.
             */
            public static class PhotoData implements Serializable {
                private String icon;
                private String align;

                public String getIcon() {
                    return icon;
                }

                public String getAlign() {
                    return align;
                }
            }

            public Header.Photo.PhotoData getData() {
                return data;
            }
        }

        public static class SetIcon implements Serializable {
            private Data data;

            public Data getData() {
                return data;
            }
        }

        public static class SpecialStarLink implements Serializable {
            private Data data;
            /**
             * Holds an image next to the Data item, so this block carries both an item and a
             * separate picture URL.
             */
            private Header.SpecialStarLink.Image image;

            public static class Image implements Serializable {
                private String url;

                public String getUrl() {
                    return url;
                }
            }

            public Data getData() {
                return data;
            }

            public Header.SpecialStarLink.Image getImage() {
                return image;
            }
        }

        /**
         * Single-colour style shared by CompanyName and UserName; the colour is a String with no
         * format checked here.
         */
        public static class TextStyle implements Serializable {
            private String color;

            public String getColor() {
                return color;
            }
        }

        public static class UserName implements Serializable {
            private Header.TextStyle data;

            public Header.TextStyle getData() {
                return data;
            }
        }

        public Header.AccountInfo getAccountInfo() {
            return accountInfo;
        }

        public Header.BG getBg() {
            return bg;
        }

        public Header.CompanyName getCompanyName() {
            return companyName;
        }

        public Header.CustomerIcon getCustomerIcon() {
            return customerIcon;
        }

        public Header.Photo getPhoto() {
            return photo;
        }

        public Header.SetIcon getSetIcon() {
            return setIcon;
        }

        public Header.SpecialStarLink getSpecialStarLink() {
            return specialStarLink;
        }

        public Header.UserName getUserName() {
            return userName;
        }
    }

    public static class Link implements Serializable {
        /**
         * Typed by a class nested in HomeItemDat, so this link reuses the app shape of the
         * home-page bean.
         */
        private HomeItemDat.AggregateLink.AggregateLinkItem.App app;
        private List<String> collectCodes;
        private String collectType;
        /**
         * The only int field of Link, so an unset type reads 0 while the unset String fields read
         * null.
         */
        private int type;
        private String uniPath;
        private String url;
        private String value;

        public HomeItemDat.AggregateLink.AggregateLinkItem.App getApp() {
            return app;
        }

        public List<String> getCollectCodes() {
            return collectCodes;
        }

        public String getCollectType() {
            return collectType;
        }

        public int getType() {
            return type;
        }

        public String getUniPath() {
            return uniPath;
        }

        public String getUrl() {
            return url;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Only a name and a visibility flag; visible is primitive and defaults to false.
     */
    public static class Order implements Serializable {
        private String name;
        private boolean visible;

        public String getName() {
            return name;
        }

        public boolean isVisible() {
            return visible;
        }
    }

    /**
     * Serves both the equity and the service block of UserCenter; visible is primitive and reads
     * false when unset.
     */
    public static class Service implements Serializable {
        private Service.Menus menus;
        private Service.Title title;
        private boolean visible;

        public static class Menus implements Serializable {
            private List<Data> data;
            /**
             * Typed as BGGradient, a class outside this file, unlike the header, whose BG nests
             * its own BgData.
             */
            private BGGradient bg;

            public List<Data> getData() {
                return data;
            }

            public BGGradient getBg() {
                return bg;
            }
        }

        public static class Title implements Serializable {
            private Data data;

            public Data getData() {
                return data;
            }
        }

        public Service.Menus getMenus() {
            return menus;
        }

        public Service.Title getTitle() {
            return title;
        }

        public boolean isVisible() {
            return visible;
        }
    }

    public Service getEquity() {
        return equity;
    }

    public Header getHeader() {
        return header;
    }

    public Order getOrder() {
        return order;
    }

    public Service getService() {
        return service;
    }
}

/* Stand-in for the ConvenientBanner library (not served here): makes one page holder per page. */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}

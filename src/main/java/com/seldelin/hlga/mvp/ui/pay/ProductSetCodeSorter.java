/*
 * Sorts product-set DTOs by the first character of each code, then moves every set with an empty
 * item-id list to the end, keeping sorted order within both groups. The caller's list is changed
 * in place and returned.
 */
package com.seldelin.hlga.mvp.ui.pay;

import com.seldelin.hlga.mvp.bean.pay.newpay.NewOrderInfo;
import com.seldelin.hlga.util.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 排序工具
 **/

public class ProductSetCodeSorter {
    // 比较器：按套餐编码首字符比较
    private static int compareByFirstChar(NewOrderInfo.ProductSetCodeDTO code1, NewOrderInfo.ProductSetCodeDTO code2) {
        String str1 = code1.getProductSetCode();
        String str2 = code2.getProductSetCode();
        char[] chars1 = str1.toCharArray();
        char[] chars2 = str2.toCharArray();
        // Only the first char's code value is compared, so an empty code throws
        // ArrayIndexOutOfBoundsException and a null code throws NullPointerException.
        return Integer.compare(chars1[0], chars2[0]);
    }

    // 对套餐集合进行排序，并把itemId为空的移到末尾
    public static List<NewOrderInfo.ProductSetCodeDTO> sortAndMoveValidSets(List<NewOrderInfo.ProductSetCodeDTO> sets) {
        Collections.sort(sets, (code1, code2) -> compareByFirstChar(code1, code2));
        List<NewOrderInfo.ProductSetCodeDTO> inactiveSets = new ArrayList<>();
        for (Iterator<NewOrderInfo.ProductSetCodeDTO> iterator = sets.iterator(); iterator.hasNext(); ) {
            NewOrderInfo.ProductSetCodeDTO set = iterator.next();
            if (ListUtils.isEmpty(set.getItemId())) {
                inactiveSets.add(set);
                iterator.remove();
            }
        }
        // Sets are re-appended in their sorted order, so codes A (no items), B, C (no items) end
        // as B, A, C.
        sets.addAll(inactiveSets);
        return sets;
    }
}

/*
 * Accumulates field values for one of three message kinds fixed by type, a PageList, a PageIdList
 * or a PageLink, and turns them into that message. Values arrive from existing messages through
 * the mergeFrom overloads, or from MessageInput, which is parsed into a message first and then
 * merged. bitField0 and pendingIndex hold the flags and the index, while result holds the list or
 * the Page, so the bit meanings depend on type. Building freezes a list the builder owns, so later
 * merges copy it before appending instead of changing a list that a built message holds.
 */
package app.pages;

import androidx.fragment.app.OooOoO0_2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import messages.BaseBuilder;
import messages.BaseMessage;
import messages.ExtensionLookup;
import messages.InvalidMessageException;
import messages.Message;
import messages.MessageInput;
import messages.MessageView;

public final class PageBuilder extends BaseBuilder implements MessageView
{
    /**
     * For type 0, bit 0x1 marks a merged index and 0x2 marks result as an ArrayList this builder
     * owns; type 1 swaps these two bits; for a PageLink, 0x1 is the index and 0x2 the page.
     */
    public int bitField0;
    /**
     * Copied into every built message, but only the index bit decides whether it counts; create
     * starts it at -1, while the other construction paths leave it at 0.
     */
    public int pendingIndex;
    // holds the page list, the id list or the Page, depending on type
    public Object result;
    // 0 builds a PageList, 1 a PageIdList, anything else a PageLink
    public final int type;
    
    public PageBuilder(final int type) {
        super();
        this.type = type;
    }
    
    /**
     * An empty shared list as result lets the first non-empty merged id list be adopted without
     * copying.
     */
    public static PageBuilder create() {
        final PageBuilder pageBuilder = new PageBuilder(1);
        pageBuilder.result = Collections.emptyList();
        pageBuilder.pendingIndex = -1;
        return pageBuilder;
    }
    
    /**
     * An empty result adopts the source pages list without copying and clears the ownership bit;
     * otherwise result is copied into an ArrayList once and the pages are appended. Example:
     * result [a] not owned, source [b, c]: [a] is copied, bit 0x2 is set, and result becomes [a,
     * b, c].
     */
    public void mergeFrom(final PageList list) {
        if (list == PageList.defaultInstance) {
            return;
        }
        if ((list.bitField0 & 0x1) == 0x1) {
            final int index = list.index;
            this.bitField0 |= 0x1;
            this.pendingIndex = index;
        }
        if (!list.pages.isEmpty()) {
            if (((List)this.result).isEmpty()) {
                this.result = list.pages;
                this.bitField0 &= 0xFFFFFFFD;
            }
            else {
                if ((this.bitField0 & 0x2) != 0x2) {
                    this.result = new ArrayList((List)this.result);
                    this.bitField0 |= 0x2;
                }
                ((List)this.result).addAll(list.pages);
            }
        }
        this.unknownFields = this.unknownFields.concat(list.unknownFields);
    }
    
    /**
     * Throws OooOoO0_2 when the partial message fails isInitialized; a PageLink needs both index
     * and page, and a PageList needs its index and initialized pages.
     */
    @Override
    public Message build() {
        switch (this.type) {
            default: {
                final PageLink pageLink = this.buildPartialLink();
                if (pageLink.isInitialized()) {
                    return pageLink;
                }
                throw new OooOoO0_2();
            }
            case 1: {
                final PageIdList pageIdList = this.buildPartialIds();
                if (pageIdList.isInitialized()) {
                    return pageIdList;
                }
                throw new OooOoO0_2();
            }
            case 0: {
                final PageList list = this.buildPartialList();
                if (list.isInitialized()) {
                    return list;
                }
                throw new OooOoO0_2();
            }
        }
    }
    
    /**
     * On a parse error, the exception's unfinishedMessage is merged in the finally block before
     * the exception continues, so fields read before the error still reach this builder.
     */
    @Override
    public BaseBuilder mergeFrom(final MessageInput input, final ExtensionLookup extensions) throws InvalidMessageException {
        switch (this.type) {
            default: {
                PageLink parsed = null;
                try {
                    parsed = new PageLink(input, extensions);
                }
                catch (InvalidMessageException ex) {
                    parsed = (PageLink) ex.unfinishedMessage;
                    throw ex;
                }
                finally {
                    if (parsed != null) {
                        this.mergeFrom(parsed);
                    }
                }
                return this;
            }
            case 1: {
                PageIdList parsed = null;
                try {
                    parsed = new PageIdList(input, extensions);
                }
                catch (InvalidMessageException ex) {
                    parsed = (PageIdList) ex.unfinishedMessage;
                    throw ex;
                }
                finally {
                    if (parsed != null) {
                        this.mergeFrom(parsed);
                    }
                }
                return this;
            }
            case 0: {
                PageList parsed = null;
                try {
                    parsed = (PageList) PageList.parser.parsePartialFrom(input, extensions);
                }
                catch (InvalidMessageException ex) {
                    parsed = (PageList) ex.unfinishedMessage;
                    throw ex;
                }
                finally {
                    if (parsed != null) {
                        this.mergeFrom(parsed);
                    }
                }
                return this;
            }
        }
    }
    
    /**
     * The cast follows type, so a message of another class than the one this type builds fails
     * with ClassCastException.
     */
    @Override
    public BaseBuilder mergeFromMessage(final BaseMessage message) {
        switch (this.type) {
            default:
                this.mergeFrom((PageLink)message);
                break;
            case 1:
                this.mergeFrom((PageIdList)message);
                break;
            case 0:
                this.mergeFrom((PageList)message);
                break;
        }
        return this;
    }
    
    public PageLink buildPartialLink() {
        final PageLink pageLink = new PageLink(this);
        final int index = this.bitField0;
        int i = 1;
        if ((index & 0x1) != 0x1) {
            i = 0;
        }
        pageLink.index = this.pendingIndex;
        if ((index & 0x2) == 0x2) {
            i |= 0x2;
        }
        pageLink.page = (Page)this.result;
        pageLink.bitField0 = i;
        return pageLink;
    }
    
    /**
     * An owned list is wrapped as unmodifiable and its bit cleared, so builder and message share a
     * frozen list and the next merge copies it first. Builder bit 0x2 becomes the message's bit
     * 0x1.
     */
    public PageIdList buildPartialIds() {
        final PageIdList list = new PageIdList(this);
        final int bitField0 = this.bitField0;
        if ((bitField0 & 0x1) == 0x1) {
            this.result = Collections.unmodifiableList((List<?>)this.result);
            this.bitField0 &= 0xFFFFFFFE;
        }
        list.ids = (List)this.result;
        int n = 0;
        if ((bitField0 & 0x2) == 0x2) {
            n = 1;
        }
        list.index = this.pendingIndex;
        list.bitField0 = n;
        return list;
    }
    
    /**
     * Same freeze step as buildPartialIds, here on bit 0x2; the index bit maps straight across to
     * bit 0x1.
     */
    public PageList buildPartialList() {
        final PageList list = new PageList(this);
        final int bitField0 = this.bitField0;
        int n = 1;
        if ((bitField0 & 0x1) != 0x1) {
            n = 0;
        }
        list.index = this.pendingIndex;
        if ((bitField0 & 0x2) == 0x2) {
            this.result = Collections.unmodifiableList((List<?>)this.result);
            this.bitField0 &= 0xFFFFFFFD;
        }
        list.pages = (List)this.result;
        list.bitField0 = n;
        return list;
    }
    
    /**
     * A source page replaces result unless this builder already holds a flagged, non-default page;
     * then both are merged through PageLinkBuilder, the held page first and the incoming one
     * second.
     */
    public void mergeFrom(final PageLink pageLink) {
        if (pageLink == PageLink.defaultInstance) {
            return;
        }
        if ((pageLink.bitField0 & 0x1) == 0x1) {
            final int index = pageLink.index;
            this.bitField0 |= 0x1;
            this.pendingIndex = index;
        }
        if ((pageLink.bitField0 & 0x2) == 0x2) {
            final Page page = pageLink.page;
            if ((this.bitField0 & 0x2) == 0x2 && this.result != Page.defaultInstance) {
                final PageLinkBuilder builder = PageLinkBuilder.create();
                builder.mergeFrom((Page)this.result);
                builder.mergeFrom(page);
                this.result = builder.buildPartial();
            }
            else {
                this.result = page;
            }
            this.bitField0 |= 0x2;
        }
        this.unknownFields = this.unknownFields.concat(pageLink.unknownFields);
    }
    
    public void mergeFrom(final PageIdList list) {
        if (list == PageIdList.defaultInstance) {
            return;
        }
        if (!list.ids.isEmpty()) {
            if (((List)this.result).isEmpty()) {
                this.result = list.ids;
                this.bitField0 &= 0xFFFFFFFE;
            }
            else {
                if ((this.bitField0 & 0x1) != 0x1) {
                    this.result = new ArrayList((List)this.result);
                    this.bitField0 |= 0x1;
                }
                ((List)this.result).addAll(list.ids);
            }
        }
        if ((list.bitField0 & 0x1) == 0x1) {
            final int index = list.index;
            this.bitField0 |= 0x2;
            this.pendingIndex = index;
        }
        this.unknownFields = this.unknownFields.concat(list.unknownFields);
    }
    
    /**
     * Merges a partial build of the current state into a fresh builder of the same kind; for the
     * list types this freezes this builder's owned list, which the copy then adopts without
     * copying when it is non-empty.
     */
    @Override
    public Object clone() {
        switch (this.type) {
            case 0: {
                final PageBuilder list = new PageBuilder(0);
                list.result = Collections.emptyList();
                list.mergeFrom(this.buildPartialList());
                return list;
            }
            case 1: {
                final PageBuilder create = PageBuilder.create();
                create.mergeFrom(this.buildPartialIds());
                return create;
            }
            default: {
                final PageBuilder pageBuilder = new PageBuilder(2);
                pageBuilder.result = Page.defaultInstance;
                pageBuilder.mergeFrom(this.buildPartialLink());
                return pageBuilder;
            }
        }
    }
}

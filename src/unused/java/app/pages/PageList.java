/*
 * Holds an optional int index (field 1) and a repeated list of PageLink messages (field 2), and
 * converts between that state and its tagged binary form. Parsing collects pages into a fresh
 * list, freezes it as unmodifiable when done, and keeps unknown fields as raw bytes. Writing emits
 * the index, then each page in list order, then those bytes. PageBuilder type 0 creates and
 * rebuilds instances and shares frozen page lists with them.
 */
package app.pages;

import encoding.MessageOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import messages.BaseBuilder;
import messages.BaseMessage;
import messages.ByteSequence;
import messages.ByteSequenceOutput;
import messages.ExtensionLookup;
import messages.InvalidMessageException;
import messages.Message;
import messages.MessageInput;

public final class PageList extends BaseMessage {
    public static final PageParser parser;
    public static final PageList defaultInstance;
    public final ByteSequence unknownFields;
    public byte memoizedIsInitialized;
    public int memoizedSerializedSize;
    public int bitField0;
    public int index;
    /**
     * Repeated field 2 with no presence bit: an empty list means no pages, and each element is
     * read as a PageLink.
     */
    public List pages;
    
    static {
        parser = new PageParser(0);
        defaultInstance = new PageList();
        PageList.defaultInstance.index = 0;
        PageList.defaultInstance.pages = Collections.emptyList();
    }
    
    public PageList() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteSequence.EMPTY;
    }
    
    /**
     * Adds the index size when present and one embedded-message size per page, cached in the same
     * way as in PageLink.
     */
    @Override
    public int getSerializedSize() {
        final int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int n = 0;
        if ((this.bitField0 & 0x1) == 0x1) {
            n = MessageOutput.computeIntSize(1, this.index);
        }
        int i = n;
        for (int j = 0; j < this.pages.size(); ++j) {
            i += MessageOutput.computeMessageSize(2, (Message) this.pages.get(j));
        }
        return this.memoizedSerializedSize = i + this.unknownFields.size();
    }
    
    @Override
    public BaseBuilder newBuilder() {
        final PageBuilder list = new PageBuilder(0);
        list.result = Collections.emptyList();
        return list;
    }
    
    @Override
    public BaseBuilder toBuilder() {
        final PageBuilder list = new PageBuilder(0);
        list.result = Collections.emptyList();
        list.mergeFrom(this);
        return list;
    }
    
    /**
     * Pages go out as separate field 2 entries in list order, so parsing the bytes back yields the
     * same sequence.
     */
    @Override
    public void writeTo(final MessageOutput output) {
        this.getSerializedSize();
        if ((this.bitField0 & 0x1) == 0x1) {
            output.writeInt(1, this.index);
        }
        for (int i = 0; i < this.pages.size(); ++i) {
            output.writeMessage(2, (Message) this.pages.get(i));
        }
        output.writeRaw(this.unknownFields);
    }
    
    /**
     * Needs the index to be present; given that, an empty pages list passes, and otherwise every
     * page must be an initialized PageLink.
     */
    @Override
    public boolean isInitialized() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        if ((this.bitField0 & 0x1) == 0x1) {
            for (int i = 0; i < this.pages.size(); ++i) {
                if (!((PageLink)this.pages.get(i)).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }
        this.memoizedIsInitialized = 0;
        return false;
    }
    
    /**
     * Bit 0x2 of the local n records that pages was replaced by a private ArrayList; the finally
     * block wraps it as unmodifiable only in that case, so a message with no pages keeps the
     * shared empty list. The wrapping and the unknown-field capture happen even when an exception
     * leaves.
     */
    public PageList(final MessageInput input, final ExtensionLookup extensions) throws InvalidMessageException {
        int n = 0;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.index = 0;
        this.pages = Collections.emptyList();
        final ByteSequenceOutput unknownFieldsOutput = new ByteSequenceOutput();
        final MessageOutput output = MessageOutput.newInstance(unknownFieldsOutput, 1);
        boolean b = false;
        try {
            while (!b) {
                final int tag = input.readTag();
                if (tag != 0) {
                    // tag 8: field 1 (varint), tag 18: repeated field 2 (embedded message)
                    if (tag == 8) {
                        this.bitField0 |= 0x1;
                        this.index = input.readInt();
                        continue;
                    }
                    if (tag == 18) {
                        // The first page replaces the shared empty list with a mutable one, and
                        // later pages append. Example: two tag 18 entries give one ArrayList of
                        // two PageLinks.
                        if ((n & 0x2) != 0x2) {
                            this.pages = new ArrayList();
                            n |= 2;
                        }
                        this.pages.add(input.readMessage(PageLink.parser, extensions));
                        continue;
                    }
                    if (input.skipField(tag, output)) {
                        continue;
                    }
                }
                b = true;
            }
        }
        catch (InvalidMessageException e) {
            e.unfinishedMessage = this;
            throw e;
        }
        catch (IOException e) {
            final InvalidMessageException ex = new InvalidMessageException(e.getMessage());
            ex.unfinishedMessage = this;
            throw ex;
        }
        finally {
            if ((n & 0x2) == 0x2) {
                this.pages = Collections.unmodifiableList((List<?>)this.pages);
            }
            try {
                output.flush();
            }
            catch (IOException ignored) {}
            finally {
                this.unknownFields = unknownFieldsOutput.toByteSequence();
            }
        }
    }
    
    /**
     * Used by PageBuilder.buildPartialList, which sets index, pages and bitField0 afterwards.
     */
    public PageList(final BaseBuilder unknownFields) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = unknownFields.unknownFields;
    }
}

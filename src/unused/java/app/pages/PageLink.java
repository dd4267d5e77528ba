/*
 * Holds an optional int index (field 1) and an optional embedded Page (field 2), with bitField0
 * marking which are present, and converts between that state and its tagged binary form. The
 * parsing constructor reads tags until 0, keeps unrecognized fields as raw bytes, and passes a
 * partly filled message back through the exception on failure. writeTo and getSerializedSize
 * handle the same fields in field order, followed by those raw bytes. Builders come from
 * PageBuilder type 2, which creates instances through the single-argument constructor.
 */
package app.pages;

import encoding.MessageOutput;
import java.io.IOException;
import messages.BaseBuilder;
import messages.BaseMessage;
import messages.ByteSequence;
import messages.ByteSequenceOutput;
import messages.ExtensionLookup;
import messages.InvalidMessageException;
import messages.MessageInput;

public final class PageLink extends BaseMessage {
    public static final PageParser parser = new PageParser(1);
    /**
     * Has no presence bits set, so it reports not initialized; PageBuilder skips merges of this
     * exact instance.
     */
    public static final PageLink defaultInstance;
    public final ByteSequence unknownFields;
    /**
     * -1 means not yet checked, 0 false and 1 true; set by isInitialized.
     */
    public byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize caches a result; changes to the fields made after that are not
     * reflected.
     */
    public int memoizedSerializedSize;
    public int bitField0;
    public int index;
    public Page page;
    
    static {
        defaultInstance = new PageLink();
        defaultInstance.index = 0;
        defaultInstance.page = Page.defaultInstance;
    }
    
    public PageLink() {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = ByteSequence.EMPTY;
    }
    
    /**
     * Sums the encoded size of each present field plus the raw unknown-field bytes, then caches
     * the total.
     */
    @Override
    public int getSerializedSize() {
        final int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int serializedSize = 0;
        if ((this.bitField0 & 0x1) == 0x1) {
            serializedSize = MessageOutput.computeIntSize(1, this.index);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            serializedSize += MessageOutput.computeMessageSize(2, this.page);
        }
        return this.memoizedSerializedSize = serializedSize + this.unknownFields.size();
    }
    
    /**
     * Both builders start result at Page.defaultInstance, so the cast in buildPartialLink and the
     * default check in mergeFrom see a Page rather than null.
     */
    @Override
    public BaseBuilder newBuilder() {
        final PageBuilder pageBuilder = new PageBuilder(2);
        pageBuilder.result = Page.defaultInstance;
        return pageBuilder;
    }
    
    @Override
    public BaseBuilder toBuilder() {
        final PageBuilder pageBuilder = new PageBuilder(2);
        pageBuilder.result = Page.defaultInstance;
        pageBuilder.mergeFrom(this);
        return pageBuilder;
    }
    
    @Override
    public void writeTo(final MessageOutput output) {
        this.getSerializedSize();
        if ((this.bitField0 & 0x1) == 0x1) {
            output.writeInt(1, this.index);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            output.writeMessage(2, this.page);
        }
        output.writeRaw(this.unknownFields);
    }
    
    /**
     * True only when index and page are both present and the page itself is initialized; a false
     * answer is cached just like a true one.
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
            if ((this.bitField0 & 0x2) == 0x2) {
                if (!this.page.isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }
            else {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        else {
            this.memoizedIsInitialized = 0;
            return false;
        }
    }
    
    /**
     * A repeated index keeps its last value, while a repeated page is merged into the one already
     * read. Tag 0, or skipField returning false, ends the loop. Any error attaches this partly
     * filled message to the exception, and the finally block always captures the copied unknown
     * bytes, ignoring a flush failure.
     */
    public PageLink(final MessageInput input, final ExtensionLookup extensions) throws InvalidMessageException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.index = 0;
        this.page = Page.defaultInstance;
        final ByteSequenceOutput unknownFieldsOutput = new ByteSequenceOutput();
        final MessageOutput output = MessageOutput.newInstance(unknownFieldsOutput, 1);
        boolean done = false;
        try {
            while (!done) {
                // A tag is the field number shifted left by three, ORed with the wire type: 1 << 3
                // | 0 = 8 and 2 << 3 | 2 = 18.
                final int tag = input.readTag();
                if (tag != 0) {
                    // tag 8: field 1 (varint), tag 18: field 2 (embedded message)
                    if (tag == 8) {
                        this.bitField0 |= 0x1;
                        this.index = input.readInt();
                        continue;
                    }
                    if (tag == 18) {
                        PageLinkBuilder builder;
                        if ((this.bitField0 & 0x2) == 0x2) {
                            final Page page = this.page;
                            builder = PageLinkBuilder.create();
                            builder.mergeFrom(page);
                        }
                        else {
                            builder = null;
                        }
                        this.page = (Page) input.readMessage(Page.parser, extensions);
                        if (builder != null) {
                            builder.mergeFrom(this.page);
                            this.page = builder.buildPartial();
                        }
                        this.bitField0 |= 0x2;
                        continue;
                    }
                    if (input.skipField(tag, output)) {
                        continue;
                    }
                }
                done = true;
            }
        }
        catch (InvalidMessageException e) {
            e.unfinishedMessage = this;
            throw e;
        }
        catch (IOException e) {
            // IO errors are rewrapped so callers see a single exception type that carries
            // unfinishedMessage.
            final InvalidMessageException ex = new InvalidMessageException(e.getMessage());
            ex.unfinishedMessage = this;
            throw ex;
        }
        finally {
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
     * Only unknownFields is taken from the builder; PageBuilder.buildPartialLink fills index, page
     * and bitField0 afterwards.
     */
    public PageLink(final BaseBuilder unknownFields) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = unknownFields.unknownFields;
    }
}

package provider;

/** The same query against one content provider client, under the name CallbackHandler uses. */
public interface ProviderQuery extends ContentQuery {
}

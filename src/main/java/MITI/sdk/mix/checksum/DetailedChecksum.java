/*
 * Derives identifying text and checksum input for model objects by overriding the ModelChecksum
 * hooks. getID builds an identifier for any object, often by recursing into related objects.
 * getStructure writes that ID, the meta-attribute values and the sorted IDs of the objects reached
 * through reference links. getLineage writes view SQL or procedure semantics, followed by the
 * properties and strict lineage links of the map whose destination is the classifier or feature.
 * Objects on both ends of a link appear only through getID, so the two outputs depend on how getID
 * derives identifiers.
 */
package MITI.sdk.mix.checksum;

import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAssociationRoleNameMap;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRConnectionElement;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRGeneralizationRole;
import MITI.sdk.MIRIdentity;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRJoinCondition;
import MITI.sdk.MIRJoinRelationship;
import MITI.sdk.MIRMetaAttribute;
import MITI.sdk.MIRMetaLink;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRNote;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRRelationshipProjection;
import MITI.sdk.MIRSQLViewAssociation;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRShape;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.MIRType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DetailedChecksum extends ModelChecksum {

	@Override
	protected String getID(MIRObject element) {
		// An element or note with a non-empty native id is identified by that id alone; every
		// other case below composes an id from content and finally falls back to the name.
		if (element instanceof MIRElement) {
			String nativeId = ( (MIRElement) element).getNativeId();
			if (!nativeId.isEmpty()) {
				return nativeId;
			}
		}
		else if (element instanceof MIRNote) {
			String nativeId = ( (MIRNote) element).getNativeId();
			if (!nativeId.isEmpty()) {
				return nativeId;
			}
		}
		String name = element.getName();
		if (element instanceof MIRElement) {
			if (element instanceof MIRAssociationRoleNameMap) {
				MIRAttribute source = ( (MIRAssociationRoleNameMap) element).getSourceAttribute();
				MIRAttribute destination = ( (MIRAssociationRoleNameMap) element).getDestinationAttribute();
				// A role name map is identified by its source attribute id followed directly by
				// its destination attribute id.
				return (getID(source)+getID(destination));
			}
			else if (element instanceof MIRConnectionElement) {
				return (name + ((MIRConnectionElement) element).getExternalId());
			}
			else if (element instanceof MIRFeatureMap) {
				// A feature map takes the identity of its destination feature, so a changed source
				// does not change the map's id.
				return getID( ( (MIRFeatureMap) element).getDestinationFeature());
			}
			else if (element instanceof MIRModelObject) {
				String pName = ( (MIRModelObject) element).getPhysicalName();
				if (element instanceof MIRNamespaceElement) {
					// Namespace elements start with their package id, add type, association or
					// view-association parts, then end with the physical name or name; for
					// example, package id "P" with physical name "T" and no other parts gives
					// "PT".
					StringBuilder idstring = new StringBuilder();
					MIRDataPackage namespace = ((MIRNamespaceElement) element).getDataPackage();
					if (namespace != null) {
						idstring.append(getID(namespace));
					}
					if (element instanceof MIRType) {
						if (element instanceof MIRDerivedType) {
							MIRConcreteType cType = ( (MIRDerivedType) element).getDerivedFromConcreteType();
							if (cType != null) {
								idstring.append(getID(cType));
							}
							MIRIdentity identity = ( (MIRDerivedType) element).getIdentity();
							if (identity != null) {
								idstring.append(getID(identity));
							}
							Set<MIRPropertyValue> propertyValues = ( (MIRDerivedType) element).getTypeValues();
							// The features of a derived type are included only when it has an
							// identity or at least one type value.
							if (identity != null || propertyValues.size() > 0) {
								for (MIRFeature mirFeature : ((MIRType) element).getFeatures()) {
									idstring.append(getID(mirFeature));
								}
							}
						}
						// Each scalar type setting is appended in fixed order with no separator
						// between values.
						idstring.append(((MIRType) element).getDataType());
						idstring.append(((MIRType) element).getLength() );
						idstring.append(((MIRType) element).getScale() );
						idstring.append(((MIRType) element).getNativeDataType() );
						idstring.append(((MIRType) element).getNativeLogicalDataType());
						idstring.append(((MIRType) element).getInitialValue());
						for (MIRBusinessRule rule: ( (MIRModelObject) element).getAssociatedBusinessRules()) {
							idstring.append(getID(rule));
						}
					}
					else if (element instanceof MIRAssociation) {
						for (MIRAssociationRole role : ((MIRAssociation) element).getAssociationRoles()) {
							MIRForeignKey fk = role.getForeignKey();
							if (fk != null) {
								MIRAssociationRole fkRole = fk.getAssociationRole();
								// When neither the foreign key nor its role has a native id and
								// the role belongs to this very association, the role name and
								// source are written directly. Calling getID(fk) would go to
								// getID(role), then to getID(association), and back into this
								// element without end.
								if (fk.getNativeId().isEmpty() && fkRole != null && fkRole.getNativeId().isEmpty()
										&& fkRole.getAssociation() == element) {
									idstring.append(fkRole.getName()).append(String.valueOf(fkRole.getSource()));
								}
								else {
									idstring.append(getID(fk));
								}
							}
						}
					}
					else if (element instanceof MIRSQLViewAssociation) {
						MIRSQLViewAssociation vAssociation = (MIRSQLViewAssociation) element;
						// Underscores separate the four parts of a view association id.
						idstring.append(getID(vAssociation.getDestinationSQLViewEntity()))
							.append("_");
						idstring.append(getID(vAssociation.getSourceClassifier()))
							.append("_");
						idstring.append(vAssociation.getAliasName())
							.append("_");
						idstring.append(vAssociation.getSQLTableSequence())
							.append("_");;
					}
					// The physical name is preferred over the name; if both are empty, the id
					// holds only the prefix parts.
					if (!pName.isEmpty()) {
						idstring.append(pName);
					}
					else if (!name.isEmpty()) {
						idstring.append(name);
					}
					return idstring.toString();
				}
				else if (element instanceof MIRIndexMember) {
					return getID(((MIRIndexMember) element).getAttribute());
				}
				else if (element instanceof MIRGeneralizationRole) {
					return getID( ( (MIRGeneralizationRole) element).getAssociatedClass());
				}
				else if (element instanceof MIRAssociationRole) {
					MIRAssociation asso = ( (MIRAssociationRole) element).getAssociation();
					// An association role id is the association id, the role name and the role's
					// source value, in that order.
					return getID(asso) + element.getName() + String.valueOf( ( (MIRAssociationRole) element).getSource());
				}
				else if (element instanceof MIRForeignKey) {
					MIRAssociationRole associationRole = ( (MIRForeignKey) element).getAssociationRole();
					MIRGeneralizationRole generalizationRole = ( (MIRForeignKey) element).getGeneralizationRole();
					// The association role is preferred over the generalization role; if both are
					// null, control reaches the final return of the name.
					if (associationRole != null) {
						return getID(associationRole);
					}
					else if (generalizationRole != null) {
						return getID(generalizationRole);
					}
				}
				else if (element instanceof MIRPropertyType) {
					return ((MIRPropertyType) element).getFullName();
				}
				else if (!pName.isEmpty()) {
					return pName;
				}
				else if (!name.isEmpty()) {
					return name;
				}
			}
		}
		else {
			// Objects that are not MIRElement are identified by their content, or by their name if
			// no case matches.
			if (element instanceof MIRJoinRelationship) {
				MIRJoinRelationship join = (MIRJoinRelationship) element;
				return (name + "(" + join.getCondition() + ")");
			}
			else if (element instanceof MIRJoinCondition) {
				MIRJoinCondition join = (MIRJoinCondition) element;
				MIRFeature leftFt = join.getLeftFeature();
				MIRFeature rightFt = join.getRightFeature();
				return (name + "(" + getID(leftFt) + "," + getID(rightFt) + ")");
			}
			else if (element instanceof MIRPresentationElement) {
				MIRPresentationElement proj = (MIRPresentationElement) element;
				// A presentation element's id is its subject's id, with the model object preferred
				// over a shape's note, followed by its X and Y and, for relationship projections,
				// the line points.
				MIRNote linkedNote = null;
				if (proj instanceof MIRShape) {
					linkedNote = ( (MIRShape) proj).getSubjectNote();
				}
				MIRModelObject linkedObject = proj.getSubjectModelObject();
				StringBuilder subject = new StringBuilder();
				if (linkedObject != null) {
					subject.append(getID(linkedObject));
				} else if (linkedNote != null) {
					subject.append(getID(linkedNote));
				}
				subject.append(proj.getX());
				subject.append(proj.getY());
				if (proj instanceof MIRRelationshipProjection) {
					subject.append(((MIRRelationshipProjection) proj).getLinePoints());
				}
				return subject.toString();
			}
			else if (element instanceof MIRNote) {
				// Reached only when the note's native id was empty: the note text plus its shape's
				// X, Y and line points.
				String annotation = ((MIRNote) element).getValue();
				MIRShape projection = ((MIRNote) element).getPresentationShape();
				StringBuilder subject = new StringBuilder();
				if(!annotation.isEmpty()){
					subject.append(annotation);
				}
				if(projection != null){
					subject.append(projection.getX());
					subject.append(projection.getY());
					subject.append(projection.getLinePoints());
				}
				return subject.toString();
			}
			else if (element instanceof MIRPropertyValue) {
				// A property value is identified by its property type, so values of the same type
				// get the same id.
				return (getID(((MIRPropertyValue) element).getPropertyType()));
			}
			else if (element instanceof MIRIdentity) {
				StringBuilder idstring = new StringBuilder();
				// An identity is the concatenation of its start, increment, min, max, cache and
				// cycle settings.
				idstring.append(((MIRIdentity) element).getStartValue());
				idstring.append(((MIRIdentity) element).getIncrementValue());
				idstring.append(((MIRIdentity) element).getMinimumValue());
				idstring.append(((MIRIdentity) element).getMaximumValue());
				idstring.append(((MIRIdentity) element).getCache());
				idstring.append(((MIRIdentity) element).getCycle());
				return idstring.toString();
			}
		}
		return name;
	}

	/**
	 * Writes one "Prop:name=value" line for each meta attribute, in the order the meta class
	 * returns them, skipping the ids rejected by ignoreProperty.
	 */
	private void printProperties(StringBuilder sb, MIRObject element) {
		Iterator<MIRMetaAttribute> mitr = element.getMetaClass().getAttributes().iterator();
		while (mitr.hasNext()) {
			MIRMetaAttribute mattr = mitr.next();
			if (ignoreProperty(mattr)) {
				continue;
			}
			sb.append("Prop:").append(mattr.getName()).append("=")
				.append(mattr.getString(element, false)).append("\n");
		}
	}

	private boolean ignoreProperty(MIRMetaAttribute mattr) {
		// meta attribute ids left out of the checksum
		switch (mattr.getID()) {
			case 93:
			case 251:
			case 252:
				return true;
		}
		return false;
	}

	private boolean isReferenceLink(MIRMetaLink mlink) {
		// link types 0 and 1 are references
		if ((0 == mlink.getType())||(1 == mlink.getType())) {
			return true;
		}
		return false;
	}

	/**
	 * Strict mode accepts only the first group of ids; non-strict mode also accepts 71, 119 and
	 * 575. Because reference links exclude the non-strict set and lineage output uses the strict
	 * set, those three ids appear in neither output.
	 */
	private boolean isLineageLink(MIRMetaLink mlink, boolean strict) {
		switch (mlink.getID()) {
			case 63:
			case 64:
			case 70:
			case 112:
			case 113:
			case 118:
			case 545:
			case 546:
			case 547:
			case 548:
			case 576:
				return true;
			case 71:
			case 119:
			case 575:
				return !strict;
			default:
		}
		return false;
	}

	private boolean ignoreLink(MIRMetaLink mlink) {
		switch(mlink.getID()){
			case 221:
				return true;
		}
		return false;
	}

	/**
	 * Every linked object becomes a "Link:name:id" line; the lines are sorted before writing so
	 * that iteration order of the links cannot change the checksum text.
	 */
	private void printLink(StringBuilder sb, MIRObject element, MIRMetaLink mlink) {
		List<String> links = new ArrayList<String>();
		Iterator<MIRObject> liter = mlink.getIterator(element);
		while (liter.hasNext()) {
			MIRObject linked = liter.next();
			links.add("Link:"+mlink.getName()+":"+getID(linked)+"\n");
		}
		// Sorting is lexicographic over the full line, and duplicate lines are kept.
		Collections.sort(links);
		for(String linkstring:links){
			sb.append(linkstring);
		}

	}

	private void printReferenceLinks(StringBuilder sb, MIRObject element) {
		Iterator<MIRMetaLink> litr = element.getMetaClass().getLinks().iterator();
		while (litr.hasNext()) {
			MIRMetaLink mlink = litr.next();
			if (isReferenceLink(mlink) && !isLineageLink(mlink, false) && !ignoreLink(mlink)) {
				printLink(sb, element, mlink);
			}
		}
	}

	private void printLineageLinks(StringBuilder sb, MIRObject element) {
		Iterator<MIRMetaLink> litr = element.getMetaClass().getLinks().iterator();
		while (litr.hasNext()) {
			MIRMetaLink mlink = litr.next();
			if (isLineageLink(mlink, true)) {
				printLink(sb, element, mlink);
			}
		}
	}

	@Override
	protected boolean traverse(MIRObject element) {
		// Expressions return false here; every other object returns true.
		if (element instanceof MIRExpression) {
			return false;
		}
		return true;
	}

	@Override
	protected String getStructure(MIRObject element) {
		// Output order is the ID line, then properties, then sorted reference links; changing this
		// order changes every structure string.
		StringBuilder sb = new StringBuilder();
		sb.append("ID:").append(getID(element)).append("\n");
		printProperties(sb, element);
		printReferenceLinks(sb, element);
		return sb.toString();
	}

	@Override
	protected String getLineage(MIRObject element) {
		// Returns an empty string when the element is neither a view nor a procedure and has no
		// incoming map.
		StringBuilder sb = new StringBuilder();
		if (element instanceof MIRSQLViewEntity) {
			sb.append(((MIRSQLViewEntity) element).getViewStatement());
		}
		else if (element instanceof MIRStoredProcedure) {
			sb.append(((MIRStoredProcedure) element).getSemantics());
		}
		if (element instanceof MIRClassifier) {
			// Only the map whose destination is this classifier contributes, through its
			// properties and strict lineage links.
			MIRClassifierMap map = ( (MIRClassifier) element).getDestinationOfClassifierMap();
			if (map != null) {
				printProperties(sb, map);
				printLineageLinks(sb, map);
			}
		}
		else if (element instanceof MIRFeature) {
			MIRFeatureMap map = ( (MIRFeature) element).getDestinationOfFeatureMap();
			if (map != null) {
				printProperties(sb, map);
				printLineageLinks(sb, map);
			}
		}
		return sb.toString();
	}

}
